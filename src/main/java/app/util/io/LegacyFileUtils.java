/*
 * Package-private subclass of FileIo that adds no members of its own.
 */
package app.util.io;

class LegacyFileUtils extends FileIo {
}
