package com.skydoves.flexible.bottomsheet.material;

public final class R {
  private R() {
  }
}
