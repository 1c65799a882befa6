/*
 * Holds one shared list of five PasswordRequirement entries, each built from a localized string
 * resource and false. The list is built once, when the class first loads, so the strings come from
 * the App instance and locale current at that moment. getOptions hands out that same mutable list,
 * so any change a caller makes is seen by every other caller.
 */
package app.common;

import java.util.List;

import com.selrotro.selrotro.data.local.ResourceStrings;
import com.selrotro.selrotro.features.App;
import kotlin.collections.CollectionsKt;
import model.PasswordRequirement;

public final class DialogOptions {
    public static final DialogOptions INSTANCE = new DialogOptions();
    private static final List<PasswordRequirement> options = CollectionsKt.mutableListOf(new PasswordRequirement(ResourceStrings.INSTANCE.getStringOrEmpty(App.AppCompanion.getInstance(), 2131951826), false), new PasswordRequirement(ResourceStrings.INSTANCE.getStringOrEmpty(App.AppCompanion.getInstance(), 2131951827), false), new PasswordRequirement(ResourceStrings.INSTANCE.getStringOrEmpty(App.AppCompanion.getInstance(), 2131951831), false), new PasswordRequirement(ResourceStrings.INSTANCE.getStringOrEmpty(App.AppCompanion.getInstance(), 2131951828), false), new PasswordRequirement(ResourceStrings.INSTANCE.getStringOrEmpty(App.AppCompanion.getInstance(), 2131951829), false));

    private DialogOptions() {
    }

    public final List<PasswordRequirement> getOptions() {
        return options;
    }
}
