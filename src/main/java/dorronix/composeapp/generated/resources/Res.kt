package dorronix.composeapp.generated.resources

/**
 * Root of the generated resource accessors; Res.drawable.* are declared in Drawable0_commonMain.kt.
 */
internal object Res {
  object drawable
}
