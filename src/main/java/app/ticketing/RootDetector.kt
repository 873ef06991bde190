package app.ticketing

import android.os.Build
import java.io.File
import java.io.IOException

/**
 * Detects rooted android devices.
 */
class RootDetector {

    /**
     * Checks short-circuit on the first true, so later checks, including process launches, run
     * only when earlier ones find nothing.
     */
    fun isRooted(): Boolean {
        return hasSuperuserApks() ||
                hasMallocDebugLibs() ||
                hasSuInPathDirs() ||
                canRunBusybox() ||
                hasTestKeys() ||
                hasSuBinaryPaths() ||
                canRunSuCommands() ||
                hasSuInCommonDirs() ||
                hasRootIndicators()
    }

    /** Check for Superuser APKs */
    private fun hasSuperuserApks(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/system/app/SuperSU.apk",
            "/system/app/MagiskManager.apk"
        )
        return paths.any { File(it).exists() }
    }

    /** Check for malloc debug library */
    private fun hasMallocDebugLibs(): Boolean {
        val libs = arrayOf(
            "/system/lib/libc_malloc_debug_leak.so",
            "/system/lib/libc_malloc_debug_qemu.so"
        )
        return libs.any { File(it).exists() }
    }

    /** Check for "su" in PATH directories */
    private fun hasSuInPathDirs(): Boolean {
        val path = System.getenv("PATH")
        // A missing PATH counts as not rooted.
        return path?.split(":")?.any { File(it, "su").exists() } ?: false
    }

    /** Check if binary busybox is runnable */
    private fun canRunBusybox(): Boolean {
        // Any launch that does not throw counts as true, whatever the exit code.
        return try {
            val process = Runtime.getRuntime().exec("busybox")
            process.waitFor()
            true // Didn't throw, consider it successful
        } catch (e: IOException) {
            false
        } catch (e: InterruptedException) {
            false
        }
    }

    /** Check if exec of 'su' is allowed */
    private fun canExecSuBinary(): Boolean {
        return try {
            // Only whether exec throws is checked; the process result is ignored.
            Runtime.getRuntime().exec("/system/xbin/which su")
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Check for test-keys */
    private fun hasTestKeys(): Boolean {
        val tags = android.os.Build.TAGS
        return tags != null && tags.contains("test-keys")
    }

    /** Check common su binary paths */
    private fun hasSuBinaryPaths(): Boolean {
        val paths = arrayOf(
            "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su",
            "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su",
            "/su/bin/su"
        )
        return paths.any { File(it).exists() }
    }

    /** Try running su and busybox commands; the first failure ends the check */
    private fun canRunSuCommands(): Boolean {
        // A hash set has no fixed iteration order, so the commands may not run in the listed
        // order.
        val commands = hashSetOf(
            "su", "which su", "busybox", "which busybox"
        )
        // An exception from any command ends the whole check with false, even if a later command
        // would succeed.
        return try {
            commands.any {
                val process = Runtime.getRuntime().exec(it)
                process.waitFor()
                process.exitValue() == 0 // If exit value is 0, likely successful
            }
        } catch (e: IOException) {
            false
        } catch (e: InterruptedException) {
            false
        }
    }

    /** Check for su in common directories */
    private fun hasSuInCommonDirs(): Boolean {
        val dirs = arrayOf(
            "/sbin/", "/system/bin/", "/system/xbin/",
            "/data/local/xbin/", "/data/local/bin/",
            "/system/sd/xbin/", "/system/bin/failsafe/",
            "/data/local/"
        )

        for (dir in dirs) {
            // Each directory ends in a slash, so appending su forms the full path.
            val suFile = File("$dir" + "su")
            if (suFile.exists()) {
                return true
            }
        }
        return false
    }

    // Check for test-keys in build tags, the Superuser APK, or an executable su
    private fun hasRootIndicators(): Boolean {
        // Repeats the test-keys and Superuser.apk checks already made earlier in isRooted.
        val tags = android.os.Build.TAGS
        return (tags != null && tags.contains("test-keys"))
                || try {
            File("/system/app/Superuser.apk").exists()
        } catch (_: Exception) {
            false
        }|| canExecSuBinary()
    }
}
