package app.util

/**
 * What AppHelper.get() supplies: an object that holds only its kind.
 */
class SuppliedObject(@JvmField val kind: Int)
