/*
 * Stateless helpers around the file system and PackageManager: recursive cache deletion, an
 * installed-app check, an app label lookup and a numeric app category. Each PackageManager lookup
 * catches NameNotFoundException and returns a default instead of throwing: 0, false or an empty
 * string.
 */
package com.calderio.activity.tracker.model

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import java.io.File

object AppUtil {

    /**
     * Any exception from the recursive delete is swallowed and its Boolean result is dropped, so
     * the caller learns nothing about a partial failure.
     */
    fun deleteCache(context: Context) {
        try {
            Log.d("DB_HISTORY", "CACHE CLEARED")
            deleteDir(context.cacheDir)
        } catch (e: Exception) {
        }
    }

    /**
     * Depth-first: children go first because File.delete only removes an empty directory, and the
     * first child that fails stops the walk with false, leaving the rest in place. A null or
     * missing path returns false.
     */
    fun deleteDir(file: File?): Boolean {
        return when {
            (file != null && file.isDirectory) -> {
                val children = file.list()
                for (child in children) {
                    val isDeleted = deleteDir(File(file, child))
                    if (!isDeleted) {
                        return false
                    }
                }
                file.delete()
            }
            (file != null && file.isFile) -> file.delete()
            else -> false
        }
    }

    /**
     * From API 26 the platform's own category value is returned unchanged.
     */
    fun getappcategory(context: Context, packageName: String): Int {
        try {
            val packageManager = context.packageManager
            val appInfo = packageManager.getApplicationInfo(packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return appInfo.category
            }
            // Before API 26 the category is derived from the application flags
            val flags = appInfo.flags
            // The literals returned below equal the values of the matching ApplicationInfo
            // category constants; the checks run in order and the first match wins.
            if (flags and ApplicationInfo.CATEGORY_AUDIO == ApplicationInfo.CATEGORY_AUDIO) {
                return 1
            }
            if (flags and ApplicationInfo.CATEGORY_VIDEO == ApplicationInfo.CATEGORY_VIDEO) {
                return 2
            }
            if (flags and ApplicationInfo.CATEGORY_IMAGE == ApplicationInfo.CATEGORY_IMAGE) {
                return 3
            }
            if (flags and ApplicationInfo.CATEGORY_SOCIAL == ApplicationInfo.CATEGORY_SOCIAL) {
                return 4
            }
            if (flags and ApplicationInfo.CATEGORY_NEWS == ApplicationInfo.CATEGORY_NEWS) {
                return 5
            }
            if (flags and ApplicationInfo.CATEGORY_MAPS == ApplicationInfo.CATEGORY_MAPS) {
                return 6
            }
            if (flags and ApplicationInfo.CATEGORY_PRODUCTIVITY == ApplicationInfo.CATEGORY_PRODUCTIVITY) {
                return 7
            }
            if (flags and ApplicationInfo.CATEGORY_GAME == ApplicationInfo.CATEGORY_GAME) {
                return 0
            }
            return -1
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("Util", "Package info not found for name: $packageName", e)
            // An unknown package returns 0, the same value the game branch returns.
            return 0
        }
    }

    /**
     * Checks installation by lookup: a found ApplicationInfo gives true and NameNotFoundException
     * gives false. A null name throws from the !! before the lookup, and that exception is not
     * caught.
     */
    fun isInstalled(packageManager: PackageManager, packageName: String?): Boolean {
        val isAppInstalled = try {
            packageManager.getApplicationInfo(packageName!!, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
        return isAppInstalled != null
    }

    /**
     * Returns the app's user-visible label, not a package name, looked up with GET_META_DATA; an
     * unknown package yields an empty string.
     */
    fun parsePackageName(packageManager: PackageManager, packageName: String?): String {
        try {
            var applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(packageName!!, PackageManager.GET_META_DATA)
            return packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        }
    }
}
