/*
 * Wires a presenter and a child fragment injector into each of a set of fragment types, with one
 * builder class and one injector class per fragment type. A caller seeds a builder with a fragment
 * through seedInstance or setInstance, and then calls build(). build() refuses to run until a
 * fragment has been stored, and otherwise constructs the matching InjectorImpl. That constructor
 * wraps a PresenterFactory provider in DoubleCheck, built from the enclosing component's activity
 * injector factory. When inject is called, the argument is cast to the fragment type, the child
 * fragment injector is set from the enclosing component, and then the cached presenter is set. The
 * only state the pairs share is the enclosing AppComponent2 instance, which they reach through
 * AppComponent2.this.
 */
package app.injection;

import com.selrotro.selrotro.data.remote.servernetwork.iot.ServerNetworkSessionFactory;
import com.selrotro.selrotro.features.base.BaseMembersInjector;
import com.selrotro.selrotro.features.main.wifi.fragments.WifiSetupFragment;
import common.AdvancedFragment;
import common.ConnectFragment;
import common.ManualFragment;
import common.ScheduleFragment;
import common.StatusFragment;
import dagger.android.support.DaggerFragment_MembersInjector;
import di.AdvancedFragmentSubcomponent;
import app.di.ApiFactory;
import di.ConnectFragmentSubcomponent;
import di.ManualFragmentSubcomponent;
import app.di.NetworkModule;
import di.ScheduleFragmentSubcomponent;
import di.StatusFragmentSubcomponent;
import di.WifiSetupFragmentSubcomponent;
import di.ZoneAddFragmentSubcomponent;
import di.ZoneCardFragmentSubcomponent;
import di.ZoneDetailFragmentSubcomponent;
import di.ZoneEditFragmentSubcomponent;
import di.ZoneHelpFragmentSubcomponent;
import di.ZoneListFragmentSubcomponent;
import di.ZoneSettingsDetailFragmentSubcomponent;
import di.ZoneSettingsFragmentSubcomponent;
import di.ZoneSettingsHelpFragmentSubcomponent;
import di.ZoneSettingsListFragmentSubcomponent;
import di.ZoneSettingsUnitFragmentSubcomponent;
import di.ZoneSetupFragmentSubcomponent;
import dagger.internal.Preconditions;
import dagger.internal.DoubleCheck;
import presenter.Presenter;
import presenter.PresenterFactory;
import zone.ZoneAddFragment;
import zone.ZoneCardFragment;
import zone.ZoneDetailFragment;
import zone.ZoneEditFragment;
import zone.ZoneHelpFragment;
import zone.ZoneListFragment;
import features.zone.ui.ZoneSetupFragment;
import zonesettings.ZoneSettingsDetailFragment;
import app.ui.zonesettings.ZoneSettingsFragment;
import zonesettings.ZoneSettingsHelpFragment;
import zonesettings.ZoneSettingsListFragment;
import zonesettings.ZoneSettingsUnitFragment;
import javax.inject.Provider;

/**
 * Holds one builder and injector pair per fragment type, eighteen pairs in all. Every pair has the
 * same shape. The builder stores one fragment and build() fails without it. The injector builds a
 * presenter provider once and, on each inject call, runs DaggerFragment_MembersInjector.a and then sets the presenter.
 */
public final class AppComponent2 implements AppComponent {
    private NetworkModule networkModule;

    private Provider contextProvider;

    private Provider dataProvider;

    private Provider analyticsProvider;

    private Provider bleProvider;

    private Provider repositoryProvider;

    private ApiFactory apiFactory;

    private ServerNetworkSessionFactory iotClient;

    /**
     * Injector for AdvancedFragment. It is an inner class, so it can only exist alongside an
     * AppComponent2 instance, and it passes that instance to the static helper methods. In this
     * class, the only caller of its private constructor is InjectorBuilder1.build().
     */
    private final class InjectorImpl1
            implements AdvancedFragmentSubcomponent {
        /**
         * Assigned only in initialize and never reassigned afterwards. As a result, every inject
         * call on this injector reads the same DoubleCheck and gets the same Presenter after the
         * first get().
         */
        private Provider presenterProvider;

        private void initialize(
                InjectorBuilder1 builder) {
            // DoubleCheck memoizes the wrapped provider. The first get() calls the
            // PresenterFactory provider, and every later get() returns that stored result. Locking
            // ensures that concurrent first calls still end up with one instance. Creating the
            // DoubleCheck does not itself call the wrapped provider.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private AdvancedFragment injectMembers(
                AdvancedFragment instance) {
            // The child fragment injector is assigned before the presenter.
            // AppComponent2.getDispatchingInjector is called again on every inject, so each
            // injected fragment receives whatever that method returns at the time.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            // Provider is raw here, so get() yields Object. The cast throws ClassCastException if
            // the factory returns anything that is not a Presenter.
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            // Returns the same object it was given. inject(AdvancedFragment) ignores the return
            // value.
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Entry point used through the AdvancedFragmentSubcomponent interface. Any argument
            // that is not an AdvancedFragment throws ClassCastException here, before either member
            // is set.
            inject((AdvancedFragment) instance);
        }

        public void inject(AdvancedFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl1(InjectorBuilder1 builder) {
            // All provider setup happens during construction, so once build() returns, the
            // presenter provider is already in place for the first inject.
            initialize(builder);
        }
    }

    /**
     * Collects the AdvancedFragment that InjectorImpl1 is built for. build() enforces the required
     * order of seeding first and building second.
     */
    private final class InjectorBuilder1
            extends AdvancedFragmentSubcomponent.Builder {
        /**
         * Stays null until seeded. build() tests only this field to decide whether to throw.
         */
        private AdvancedFragment advancedInstance;

        @Override
        public void seedInstance(Object instance) {
            // A non-AdvancedFragment argument fails the cast with ClassCastException, and the
            // stored field keeps its earlier value.
            setInstance((AdvancedFragment) instance);
        }

        @Override
        public AdvancedFragmentSubcomponent build() {
            // Example: calling build() on a fresh InjectorBuilder1 throws IllegalStateException
            // with the message "common.AdvancedFragment must be set", and no injector is created.
            if (advancedInstance == null) {
                throw new IllegalStateException(AdvancedFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl1(this);
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException for null, so a null fragment
         * fails at seeding time. The null test in build() therefore only catches a builder that
         * was never seeded.
         */
        public void setInstance(AdvancedFragment value) {
      // The value passes through Preconditions.checkNotNull before it is stored. A second call replaces
      // the earlier instance.
      this.advancedInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneSetupFragment, with the same three steps as InjectorImpl1. It shares
     * nothing with InjectorImpl1 except the enclosing component, so the two keep separate
     * presenter caches.
     */
    private final class InjectorImpl2
            implements ZoneSetupFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(
                InjectorBuilder2 builder) {
            // Each InjectorImpl2 gets its own DoubleCheck. Two ZoneSetupFragment subcomponents
            // built from two builders therefore hold separate caches, while repeated inject calls
            // on one of them reuse its cached presenter.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneSetupFragment injectMembers(
                ZoneSetupFragment instance) {
            // ZoneSetupFragment has to be assignable to the parameter type of
            // injectChildFragmentInjector, or this call would not compile.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            // The presenter reaches the fragment only through BaseMembersInjector.injectPresenter,
            // after the child fragment injector has already been set above.
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Delegates to the typed overload after a cast, so this path and a direct typed call
            // run the same steps.
            inject((ZoneSetupFragment) instance);
        }

        public void inject(ZoneSetupFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl2(InjectorBuilder2 builder) {
            // Private, so outside code gets an InjectorImpl2 only through
            // InjectorBuilder2.build().
            initialize(builder);
        }
    }

    private final class InjectorBuilder2
            extends ZoneSetupFragmentSubcomponent.Builder {
        /**
         * The one piece of state this builder holds. Replacing it before build() changes which
         * fragment was accepted, but not the injector that build() creates.
         */
        private ZoneSetupFragment zoneSetupInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ZoneSetupFragment) instance);
        }

        @Override
        public ZoneSetupFragmentSubcomponent build() {
            if (zoneSetupInstance == null) {
                // Example: an unseeded InjectorBuilder2 throws IllegalStateException with the
                // message "features.zone.ui.ZoneSetupFragment", followed by " must be set".
                throw new IllegalStateException(ZoneSetupFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl2(this);
        }

        public void setInstance(ZoneSetupFragment value) {
      // Unlike seedInstance, this typed setter needs no cast, so passing the wrong type is
      // rejected at compile time instead of with ClassCastException.
      this.zoneSetupInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneHelpFragment, built only by InjectorBuilder3.
     */
    private final class InjectorImpl3
            implements ZoneHelpFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(
                InjectorBuilder3 builder) {
            // AppComponent2.getActivityInjectorFactory is evaluated once, here at construction,
            // and its result is handed to PresenterFactory.create. It is not looked up again on
            // each inject.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneHelpFragment injectMembers(
                ZoneHelpFragment instance) {
            // If this call throws, the presenter line below never runs, and the fragment is left
            // without a presenter.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            // The cast to Presenter runs on every inject, even though the object itself is cached
            // after the first get().
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // A fragment of any other type throws ClassCastException here. The ZoneHelpFragment
            // and ZoneSettingsHelpFragment injectors do not accept each other's fragments.
            inject((ZoneHelpFragment) instance);
        }

        public void inject(ZoneHelpFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl3(InjectorBuilder3 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder3
            extends ZoneHelpFragmentSubcomponent.Builder {
        private ZoneHelpFragment zoneHelpInstance;

        @Override
        public void seedInstance(Object instance) {
            // Routes the untyped seed through the typed setter so that both paths apply the same
            // null check.
            setInstance((ZoneHelpFragment) instance);
        }

        @Override
        public ZoneHelpFragmentSubcomponent build() {
            // Example: without a prior seed, the exception message reads "zone.ZoneHelpFragment
            // must be set".
            if (zoneHelpInstance == null) {
                throw new IllegalStateException(ZoneHelpFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl3(this);
        }

        public void setInstance(ZoneHelpFragment value) {
      // Overwrites any fragment stored before, and throws NullPointerException for null without
      // changing the field.
      this.zoneHelpInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneListFragment. It has no fields other than its presenter provider.
     */
    private final class InjectorImpl4
            implements ZoneListFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(
                InjectorBuilder4 builder) {
            // The presenter provider is created before any fragment is injected, so a failure in
            // PresenterFactory.create surfaces from build(), not from inject.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneListFragment injectMembers(
                ZoneListFragment instance) {
            // The component instance is passed explicitly because the helper is static;
            // AppComponent2.this names the instance that created this inner class.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            // Example: inject called twice on one InjectorImpl4 with two different
            // ZoneListFragment objects gives both fragments the same Presenter, because the
            // DoubleCheck returns its stored result on the second get().
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts and forwards. A null argument passes the cast unchanged and reaches
            // injectMembers as null.
            inject((ZoneListFragment) instance);
        }

        public void inject(ZoneListFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl4(InjectorBuilder4 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder4
            extends ZoneListFragmentSubcomponent.Builder {
        private ZoneListFragment zoneListInstance;

        @Override
        public void seedInstance(Object instance) {
            // Accepts Object so the builder can be driven through the base Builder type, and
            // narrows it to ZoneListFragment before it is stored.
            setInstance((ZoneListFragment) instance);
        }

        @Override
        public ZoneListFragmentSubcomponent build() {
            if (zoneListInstance == null) {
                // Example: the message is "zone.ZoneListFragment must be set".
                throw new IllegalStateException(ZoneListFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl4(this);
        }

        public void setInstance(ZoneListFragment value) {
      // The stored fragment is required before build() can succeed. Its value is kept only in this
      // builder field.
      this.zoneListInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneDetailFragment, created by InjectorBuilder5.build() once a fragment has
     * been seeded.
     */
    private final class InjectorImpl5
            implements ZoneDetailFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(
                InjectorBuilder5 builder) {
            // Wrapping the factory in DoubleCheck makes this injector hand out one presenter
            // instead of calling the factory on every inject.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneDetailFragment injectMembers(
                ZoneDetailFragment instance) {
            // Sets the child fragment injector first, using the enclosing component's dispatching
            // injector.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Any non-ZoneDetailFragment argument throws ClassCastException here.
            inject((ZoneDetailFragment) instance);
        }

        public void inject(ZoneDetailFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl5(InjectorBuilder5 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder5
            extends ZoneDetailFragmentSubcomponent.Builder {
        private ZoneDetailFragment zoneDetailInstance;

        @Override
        public void seedInstance(Object instance) {
            // Casts to ZoneDetailFragment. A mismatched argument throws ClassCastException and
            // leaves zoneDetailInstance unchanged.
            setInstance((ZoneDetailFragment) instance);
        }

        @Override
        public ZoneDetailFragmentSubcomponent build() {
            // Fails fast with IllegalStateException naming zone.ZoneDetailFragment, rather than
            // building an injector for a builder that was never seeded.
            if (zoneDetailInstance == null) {
                throw new IllegalStateException(ZoneDetailFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl5(this);
        }

        public void setInstance(ZoneDetailFragment value) {
      // checkNotNull returns its argument unchanged when it is non-null, so the stored reference
      // is the caller's fragment itself.
      this.zoneDetailInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneAddFragment. Its steps match the other InjectorImpl classes line for line.
     */
    private final class InjectorImpl6
            implements ZoneAddFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(
                InjectorBuilder6 builder) {
            // Each InjectorBuilder6.build() call makes a new InjectorImpl6 and so a new
            // DoubleCheck. Building twice from one builder therefore gives two independent
            // presenter caches.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneAddFragment injectMembers(
                ZoneAddFragment instance) {
            // Runs before the presenter is assigned, so by the time injectPresenter runs, the
            // fragment already holds its child fragment injector.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts the argument to ZoneAddFragment and forwards it. Objects of other types fail
            // with ClassCastException.
            inject((ZoneAddFragment) instance);
        }

        public void inject(ZoneAddFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl6(InjectorBuilder6 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder6
            extends ZoneAddFragmentSubcomponent.Builder {
        private ZoneAddFragment zoneAddInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ZoneAddFragment) instance);
        }

        @Override
        public ZoneAddFragmentSubcomponent build() {
            // Example: build() on an unseeded InjectorBuilder6 throws with "zone.ZoneAddFragment
            // must be set".
            if (zoneAddInstance == null) {
                throw new IllegalStateException(ZoneAddFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl6(this);
        }

        public void setInstance(ZoneAddFragment value) {
      // Null is rejected here with NullPointerException, so after any successful call, build()
      // will pass its null test.
      this.zoneAddInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneEditFragment. The builder is handed to initialize, but the provider is
     * built only from the enclosing component.
     */
    private final class InjectorImpl7
            implements ZoneEditFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(
                InjectorBuilder7 builder) {
            // The presenter provider depends only on the enclosing component, not on which
            // ZoneEditFragment was seeded.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneEditFragment injectMembers(
                ZoneEditFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            // The Presenter object comes from this injector's DoubleCheck cache, so each fragment
            // this injector serves shares it.
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts to ZoneEditFragment. A mismatched type throws ClassCastException before any
            // member is set.
            inject((ZoneEditFragment) instance);
        }

        public void inject(ZoneEditFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl7(InjectorBuilder7 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder7
            extends ZoneEditFragmentSubcomponent.Builder {
        private ZoneEditFragment zoneEditInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ZoneEditFragment) instance);
        }

        @Override
        public ZoneEditFragmentSubcomponent build() {
            // Example: the exception message for this builder is "zone.ZoneEditFragment must be
            // set".
            if (zoneEditInstance == null) {
                throw new IllegalStateException(ZoneEditFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl7(this);
        }

        public void setInstance(ZoneEditFragment value) {
      // Replaces any earlier fragment. A null argument throws NullPointerException and keeps the
      // earlier value.
      this.zoneEditInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneCardFragment. It is paired with DiagnoseSubcomponentBuilder instead of a
     * numbered builder, and that builder is the only type its constructor and initialize accept.
     */
    private final class InjectorImpl8
            implements ZoneCardFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(
                DiagnoseSubcomponentBuilder builder) {
            // Each new InjectorImpl8 gets its own DoubleCheck, so only inject calls on the same
            // InjectorImpl8 share a presenter.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneCardFragment injectMembers(
                ZoneCardFragment instance) {
            // Looks up the dispatching injector on each call, through the static helper on
            // AppComponent2.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts the argument to ZoneCardFragment. Any other type throws ClassCastException.
            inject((ZoneCardFragment) instance);
        }

        public void inject(ZoneCardFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl8(DiagnoseSubcomponentBuilder builder) {
            initialize(builder);
        }
    }

    /**
     * Builder for ZoneCardFragment, used as it stands under the name DiagnoseSubcomponentBuilder.
     * It follows the same seed-then-build rule as the numbered builders.
     */
    private final class DiagnoseSubcomponentBuilder
            extends ZoneCardFragmentSubcomponent.Builder {
        private ZoneCardFragment zoneCardInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ZoneCardFragment) instance);
        }

        @Override
        public ZoneCardFragmentSubcomponent build() {
            // Example: an unseeded builder throws IllegalStateException with
            // "zone.ZoneCardFragment must be set".
            if (zoneCardInstance == null) {
                throw new IllegalStateException(ZoneCardFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl8(this);
        }

        public void setInstance(ZoneCardFragment value) {
      // Throws NullPointerException for null, so zoneCardInstance is either unset or a real
      // fragment.
      this.zoneCardInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneSettingsFragment, imported from app.ui.zonesettings. The other zone
     * settings fragments come from the zonesettings package.
     */
    private final class InjectorImpl9
            implements ZoneSettingsFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(InjectorBuilder9 builder) {
            // The DoubleCheck is built once per InjectorImpl9 and held in presenterProvider for
            // the injector's whole lifetime.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneSettingsFragment injectMembers(
                ZoneSettingsFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            // A presenter of the wrong runtime class throws ClassCastException here, after the
            // child fragment injector has already been set.
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts to ZoneSettingsFragment. ZoneSettingsListFragment and the other settings
            // fragments are separate types and fail this cast unless they extend it.
            inject((ZoneSettingsFragment) instance);
        }

        public void inject(ZoneSettingsFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl9(InjectorBuilder9 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder9
            extends ZoneSettingsFragmentSubcomponent.Builder {
        private ZoneSettingsFragment zoneSettingsInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ZoneSettingsFragment) instance);
        }

        @Override
        public ZoneSettingsFragmentSubcomponent build() {
            // Example: the message is built from the canonical name, giving
            // "app.ui.zonesettings.ZoneSettingsFragment must be set".
            if (zoneSettingsInstance == null) {
                throw new IllegalStateException(ZoneSettingsFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl9(this);
        }

        public void setInstance(ZoneSettingsFragment value) {
      // Stores the fragment only after checkNotNull returns, so a failed check leaves the previous
      // value in place.
      this.zoneSettingsInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneSettingsUnitFragment, reached only through InjectorBuilder10.build().
     */
    private final class InjectorImpl10
            implements ZoneSettingsUnitFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(InjectorBuilder10 builder) {
            // The presenter factory receives the enclosing component's activity injector factory,
            // the same source every injector in this class uses.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneSettingsUnitFragment injectMembers(
                ZoneSettingsUnitFragment instance) {
            // Child fragment injector first, presenter second, the same order as the other
            // injectors.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Any argument that is not a ZoneSettingsUnitFragment throws ClassCastException here.
            inject((ZoneSettingsUnitFragment) instance);
        }

        public void inject(ZoneSettingsUnitFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl10(InjectorBuilder10 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder10
            extends ZoneSettingsUnitFragmentSubcomponent.Builder {
        private ZoneSettingsUnitFragment zoneSettingsUnitInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ZoneSettingsUnitFragment) instance);
        }

        @Override
        public ZoneSettingsUnitFragmentSubcomponent build() {
            // Example: an unseeded builder throws with "zonesettings.ZoneSettingsUnitFragment must
            // be set".
            if (zoneSettingsUnitInstance == null) {
                throw new IllegalStateException(ZoneSettingsUnitFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl10(this);
        }

        public void setInstance(ZoneSettingsUnitFragment value) {
      // A repeat call simply overwrites the field; the builder does not keep any earlier fragment.
      this.zoneSettingsUnitInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ConnectFragment from the common package.
     */
    private final class InjectorImpl11
            implements ConnectFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(InjectorBuilder11 builder) {
            // Each InjectorImpl11 instance caches its own presenter; calls across separately built
            // ConnectFragment subcomponents do not share this cache.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ConnectFragment injectMembers(
                ConnectFragment instance) {
            // The enclosing component is passed to the static helper so that it can reach that
            // instance's state.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts to ConnectFragment. A wrong type throws ClassCastException before any
            // injection runs.
            inject((ConnectFragment) instance);
        }

        public void inject(ConnectFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl11(InjectorBuilder11 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder11
            extends ConnectFragmentSubcomponent.Builder {
        private ConnectFragment connectInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ConnectFragment) instance);
        }

        @Override
        public ConnectFragmentSubcomponent build() {
            // Example: build() without a seed throws IllegalStateException reading
            // "common.ConnectFragment must be set".
            if (connectInstance == null) {
                throw new IllegalStateException(ConnectFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl11(this);
        }

        public void setInstance(ConnectFragment value) {
      // NullPointerException on null here means build() only ever sees an unset or non-null field.
      this.connectInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ManualFragment, with the same provider setup and injection order as the others.
     */
    private final class InjectorImpl12
            implements ManualFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(InjectorBuilder12 builder) {
            // DoubleCheck does not call the wrapped factory when it is created; the first
            // presenter is requested on the first inject.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ManualFragment injectMembers(
                ManualFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            // Each inject call on this injector sets the same cached Presenter object.
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts the argument to ManualFragment. A mismatched argument throws
            // ClassCastException.
            inject((ManualFragment) instance);
        }

        public void inject(ManualFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl12(InjectorBuilder12 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder12
            extends ManualFragmentSubcomponent.Builder {
        private ManualFragment manualInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ManualFragment) instance);
        }

        @Override
        public ManualFragmentSubcomponent build() {
            // Example: the message for this builder is "common.ManualFragment must be set".
            if (manualInstance == null) {
                throw new IllegalStateException(ManualFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl12(this);
        }

        public void setInstance(ManualFragment value) {
      // The typed setter that seedInstance forwards to. It is also callable directly with a
      // ManualFragment.
      this.manualInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneSettingsDetailFragment, created only after InjectorBuilder13 holds a
     * non-null fragment.
     */
    private final class InjectorImpl13
            implements ZoneSettingsDetailFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(InjectorBuilder13 builder) {
            // Holds the presenter cache for this injector. It is built before the first inject and
            // reused by every later one.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneSettingsDetailFragment injectMembers(
                ZoneSettingsDetailFragment instance) {
            // Must complete before the presenter step; if it throws, the fragment receives no
            // presenter.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts the argument to ZoneSettingsDetailFragment. A different fragment type throws
            // ClassCastException.
            inject((ZoneSettingsDetailFragment) instance);
        }

        public void inject(ZoneSettingsDetailFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl13(InjectorBuilder13 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder13
            extends ZoneSettingsDetailFragmentSubcomponent.Builder {
        private ZoneSettingsDetailFragment zoneSettingsDetailInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ZoneSettingsDetailFragment) instance);
        }

        @Override
        public ZoneSettingsDetailFragmentSubcomponent build() {
            // Example: an unseeded builder throws with "zonesettings.ZoneSettingsDetailFragment
            // must be set".
            if (zoneSettingsDetailInstance == null) {
                throw new IllegalStateException(ZoneSettingsDetailFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl13(this);
        }

        public void setInstance(ZoneSettingsDetailFragment value) {
      // Stores the checked fragment, replacing any earlier one. A null argument throws
      // NullPointerException instead.
      this.zoneSettingsDetailInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneSettingsHelpFragment, a different type from ZoneHelpFragment with its own
     * injector.
     */
    private final class InjectorImpl14
            implements ZoneSettingsHelpFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(InjectorBuilder14 builder) {
            // Built once in the constructor; presenterProvider is not reassigned anywhere in this
            // injector.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneSettingsHelpFragment injectMembers(
                ZoneSettingsHelpFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            // The presenter cast runs on each inject, and the object is taken from the DoubleCheck
            // cache after the first call.
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts the argument to ZoneSettingsHelpFragment. A ZoneHelpFragment passed here
            // throws ClassCastException unless it extends this type.
            inject((ZoneSettingsHelpFragment) instance);
        }

        public void inject(ZoneSettingsHelpFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl14(InjectorBuilder14 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder14
            extends ZoneSettingsHelpFragmentSubcomponent.Builder {
        private ZoneSettingsHelpFragment zoneSettingsHelpInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ZoneSettingsHelpFragment) instance);
        }

        @Override
        public ZoneSettingsHelpFragmentSubcomponent build() {
            // Example: the message reads "zonesettings.ZoneSettingsHelpFragment must be set".
            if (zoneSettingsHelpInstance == null) {
                throw new IllegalStateException(ZoneSettingsHelpFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl14(this);
        }

        public void setInstance(ZoneSettingsHelpFragment value) {
      // Rejects null with NullPointerException before the field is touched.
      this.zoneSettingsHelpInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ScheduleFragment from the common package.
     */
    private final class InjectorImpl15
            implements ScheduleFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(
                InjectorBuilder15 builder) {
            // A new DoubleCheck is created for each InjectorImpl15, so presenters are cached per
            // injector, not per fragment.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ScheduleFragment injectMembers(
                ScheduleFragment instance) {
            // The child fragment injector is fetched from the enclosing component on every inject
            // call.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts the argument to ScheduleFragment. Any other type throws ClassCastException.
            inject((ScheduleFragment) instance);
        }

        public void inject(ScheduleFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl15(InjectorBuilder15 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder15
            extends ScheduleFragmentSubcomponent.Builder {
        private ScheduleFragment scheduleInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ScheduleFragment) instance);
        }

        @Override
        public ScheduleFragmentSubcomponent build() {
            // Example: an unseeded InjectorBuilder15 throws with "common.ScheduleFragment must be
            // set".
            if (scheduleInstance == null) {
                throw new IllegalStateException(ScheduleFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl15(this);
        }

        public void setInstance(ScheduleFragment value) {
      // Only a non-null ScheduleFragment reaches the field. A later call replaces it.
      this.scheduleInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for StatusFragment, built by InjectorBuilder16.
     */
    private final class InjectorImpl16
            implements StatusFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(InjectorBuilder16 builder) {
            // The provider is ready as soon as the constructor returns, and the presenter itself
            // is created on the first get().
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private StatusFragment injectMembers(
                StatusFragment instance) {
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            // Sets the presenter last, after the child fragment injector.
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts the argument to StatusFragment. A wrong type throws ClassCastException.
            inject((StatusFragment) instance);
        }

        public void inject(StatusFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl16(InjectorBuilder16 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder16
            extends StatusFragmentSubcomponent.Builder {
        private StatusFragment statusInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((StatusFragment) instance);
        }

        @Override
        public StatusFragmentSubcomponent build() {
            // Example: build() without a seed throws "common.StatusFragment must be set".
            if (statusInstance == null) {
                throw new IllegalStateException(StatusFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl16(this);
        }

        public void setInstance(StatusFragment value) {
      // Null throws NullPointerException, and the field keeps its previous value.
      this.statusInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for ZoneSettingsListFragment. Its presenter cache is separate from that of every
     * other injector here.
     */
    private final class InjectorImpl17
            implements ZoneSettingsListFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(InjectorBuilder17 builder) {
            // One DoubleCheck per injector instance means repeated inject calls on this injector
            // reuse one presenter.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private ZoneSettingsListFragment injectMembers(
                ZoneSettingsListFragment instance) {
            // Runs before the presenter assignment, passing the enclosing component explicitly to
            // the static helper.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts the argument to ZoneSettingsListFragment. A mismatch throws
            // ClassCastException.
            inject((ZoneSettingsListFragment) instance);
        }

        public void inject(ZoneSettingsListFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl17(InjectorBuilder17 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder17
            extends ZoneSettingsListFragmentSubcomponent.Builder {
        private ZoneSettingsListFragment zoneSettingsListInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((ZoneSettingsListFragment) instance);
        }

        @Override
        public ZoneSettingsListFragmentSubcomponent build() {
            // Example: an unseeded builder throws with "zonesettings.ZoneSettingsListFragment must
            // be set".
            if (zoneSettingsListInstance == null) {
                throw new IllegalStateException(ZoneSettingsListFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl17(this);
        }

        public void setInstance(ZoneSettingsListFragment value) {
      // Stores the fragment once checkNotNull accepts it, and overwrites any fragment set earlier.
      this.zoneSettingsListInstance = Preconditions.checkNotNull(value);
  }
    }

    /**
     * Injector for WifiSetupFragment. It follows the same build and inject steps as the zone and
     * common fragments.
     */
    private final class InjectorImpl18
            implements WifiSetupFragmentSubcomponent {
        private Provider presenterProvider;

        private void initialize(
                InjectorBuilder18 builder) {
            // The presenter comes from PresenterFactory wrapped in DoubleCheck, and is cached for
            // the life of this injector.
            presenterProvider = DoubleCheck.create(
                    PresenterFactory.create(AppComponent2.getActivityInjectorFactory(
                            AppComponent2.this)));
        }

        private WifiSetupFragment injectMembers(
                WifiSetupFragment instance) {
            // The child fragment injector is set first from the enclosing component's dispatching
            // injector, and the presenter follows on the next line.
            DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AppComponent2.getDispatchingInjector(
                    AppComponent2.this));
            BaseMembersInjector.injectPresenter(instance, (Presenter) presenterProvider.get());
            return instance;
        }

        @Override
        public void inject(Object instance) {
            // Casts the argument to WifiSetupFragment. Any other type throws ClassCastException
            // before injection.
            inject((WifiSetupFragment) instance);
        }

        public void inject(WifiSetupFragment instance) {
            injectMembers(instance);
        }

        private InjectorImpl18(InjectorBuilder18 builder) {
            initialize(builder);
        }
    }

    private final class InjectorBuilder18
            extends WifiSetupFragmentSubcomponent.Builder {
        private WifiSetupFragment wifiSetupInstance;

        @Override
        public void seedInstance(Object instance) {
            setInstance((WifiSetupFragment) instance);
        }

        @Override
        public WifiSetupFragmentSubcomponent build() {
            // Throws IllegalStateException with the fragment's canonical name and " must be set"
            // when no fragment was seeded.
            if (wifiSetupInstance == null) {
                throw new IllegalStateException(WifiSetupFragment.class.getCanonicalName()
                        + " must be set");
            }
            return new InjectorImpl18(this);
        }

        public void setInstance(WifiSetupFragment value) {
      // Rejects null with NullPointerException. A later call replaces the stored
      // WifiSetupFragment.
      this.wifiSetupInstance = Preconditions.checkNotNull(value);
  }
    }
}
