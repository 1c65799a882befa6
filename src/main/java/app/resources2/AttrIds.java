package app.resources2;

import com.selrotro.selrotro.R;

/** The attribute sets the app's custom views read (res/values/attrs.xml). */
public final class AttrIds {
    public static final int[] StateImageView = R.styleable.StateImageView;

    private AttrIds() {
    }
}
