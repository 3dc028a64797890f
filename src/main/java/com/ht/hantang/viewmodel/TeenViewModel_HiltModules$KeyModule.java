package com.ht.hantang.viewmodel;

/**
 * Hilt's key module for TeenViewModel: its presence in the activity's view-model key set (the
 * value is always true), under the class name that LazyClassKeyMap resolves.
 */
public final class TeenViewModel_HiltModules$KeyModule {
  private TeenViewModel_HiltModules$KeyModule() {
  }

  public static boolean provide() {
    return true;
  }
}
