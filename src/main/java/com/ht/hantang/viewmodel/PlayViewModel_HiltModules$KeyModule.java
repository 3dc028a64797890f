package com.ht.hantang.viewmodel;

/**
 * Hilt's key module for PlayViewModel: its presence in the activity's view-model key set (the
 * value is always true), under the class name that LazyClassKeyMap resolves.
 */
public final class PlayViewModel_HiltModules$KeyModule {
  private PlayViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
