/*
 * Adapts DiskLruCache to the Cache interface: each caller key is hashed to a fixed-form name, and
 * every entry holds two files, metadata at index 0 and data at index 1. Editors and snapshots are
 * thin wrappers that pass paths and lifecycle calls straight through.
 */
package cache

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import kotlinx.coroutines.CoroutineDispatcher

class DiskCache internal constructor(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    dispatcher: CoroutineDispatcher,
) : Cache {

    private val diskLruCache: DiskLruCache =
        DiskLruCache(
            fileSystem = fileSystem,
            dispatcher = dispatcher,
            directory = directory,
            maxSize = maxSize,
            appVersion = 1,
            valueCount = 2,
        )

    private fun keyFor(key: String): String {
        // SHA-256 in hex always gives 64 lowercase hex characters, so long or unusual keys still
        // yield a uniform entry name.
        return key.encodeUtf8().sha256().hex()
    }

    override fun edit(key: String): Cache.Editor? {
        return diskLruCache.edit(keyFor(key))?.let(DiskCache::Editor)
    }

    override fun get(key: String): Cache.Snapshot? {
        return diskLruCache.get(keyFor(key))?.let(DiskCache::Snapshot)
    }

    private class Editor(private val editor: DiskLruCache.Editor) : Cache.Editor {
        override val metadata: Path get() = editor.file(0)
        override val data: Path get() = editor.file(1)

        override fun abort() {
            editor.abort()
        }

        /**
         * Commits the edit and returns a snapshot of the written entry, or null when the commit
         * yields none.
         */
        override fun snapshot() = editor.commitAndGet()?.let(DiskCache::Snapshot)
    }

    private class Snapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override val metadata: Path get() = snapshot.file(0)
        override val data: Path get() = snapshot.file(1)

        override fun close() {
            snapshot.close()
        }

        override fun edit() = snapshot.closeAndEdit()?.let { DiskCache.Editor(it) }
    }

    companion object
}
