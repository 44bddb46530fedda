package com.pellalix.kmpauth.core;

public final class R {
  private R() {
  }
}
