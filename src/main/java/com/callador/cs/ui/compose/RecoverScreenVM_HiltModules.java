/*
 * Declares Dagger modules for RecoverScreenVM. One binds the ViewModel into a string-keyed
 * ViewModel map, and the other contributes the same class-name string to a string set.
 */
package com.callador.cs.ui.compose;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecoverScreenVM_HiltModules {
  private RecoverScreenVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.callador.cs.ui.compose.RecoverScreenVM")
    public abstract ViewModel binds(RecoverScreenVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey used in BindsModule, so the set entry names the same key as the map
      // binding.
      return "com.callador.cs.ui.compose.RecoverScreenVM";
    }
  }
}
