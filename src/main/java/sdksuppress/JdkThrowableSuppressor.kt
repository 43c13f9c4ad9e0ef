package sdksuppress

import app.billing.suppress.ThrowableSuppressor

/**
 * Uses the platform addSuppressed when the SDK level is 19 or higher, or when it is unknown.
 */
open class JdkThrowableSuppressor : ThrowableSuppressor() {

    private val isSdkAtLeast19: Boolean
        get() {
            return SdkVersion.sdkInt?.let { version ->
                version >= 19
            } ?: true
        }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object SdkVersion {
        /**
         * Obtain Android SDK version without adding dependency to Build.VERSION
         */
        val sdkInt: Int? = try {
            val versionClass = Class.forName("android.os.Build\$VERSION")
            val sdkIntField = versionClass.getField("SDK_INT")
            val sdkInt = sdkIntField.get(null)
            sdkInt as? Int
        } catch (throwable: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
