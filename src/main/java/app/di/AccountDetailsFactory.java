/*
 * Supplies AccountDetails by calling AppModule.provideAccountDetails on every get(), with no
 * caching here. The static create, provideDelegate and provide methods reach the same call without
 * needing an instance.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.selrotro.selrotro.data.model.usermodel.AccountDetails;

public final class AccountDetailsFactory implements Factory<AccountDetails> {
  private final AppModule module;

  public AccountDetailsFactory(AppModule module) {
    this.module = module;
  }

  public static AccountDetailsFactory create(AppModule module) {
    return new AccountDetailsFactory(module);
  }

  public static AccountDetails provideDelegate(AppModule module) {
    return provide(module);
  }

  public static AccountDetails provide(AppModule module) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(module.provideAccountDetails(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountDetails get() {
    return provideDelegate(module);
  }
}
