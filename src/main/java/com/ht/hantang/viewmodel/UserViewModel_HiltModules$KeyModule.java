package com.ht.hantang.viewmodel;

/**
 * Hilt's key module for UserViewModel: its presence in the activity's view-model key set (the
 * value is always true), under the class name that LazyClassKeyMap resolves.
 */
public final class UserViewModel_HiltModules$KeyModule {
  private UserViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
