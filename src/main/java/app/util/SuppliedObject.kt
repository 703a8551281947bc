package app.util

/**
 * What AppHelper.get() supplies. No job reaches it; only the constructor AppHelper calls.
 */
class SuppliedObject(@JvmField val kind: Int)
