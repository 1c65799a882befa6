package testsupport

import com.selrotro.selrotro.utils.KeyUtils
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The keys live in a native library the JVM cannot load; the tests hand the app a dummy string of
 * the length it slices, never the real value.
 */
@Implements(KeyUtils::class)
class ShadowKeyUtils {
    @Implementation
    fun lokaliseString(): String = "0".repeat(128)

    @Implementation
    fun wifiEncryptor(): String = "0".repeat(128)
}
