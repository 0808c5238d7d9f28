// Stand-in for the Facebook SDK's file cache: the members its trim task reads.
package com.facebook.internal;

import java.io.File;
import java.io.FilenameFilter;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLruCache {
    /** Log tag. */
    public static final String h = "FileLruCache";

    /** Cache folder. */
    public final File b;
    /** Whether a trim is pending. */
    public boolean c;
    /** Lock for c and e_3. */
    public final ReentrantLock d = new ReentrantLock();
    /** Signalled when a trim ends. */
    public final Condition e_3 = d.newCondition();

    public FileLruCache(File directory) {
        this.b = directory;
    }

    /** File filters. */
    public static final class a_2 {
        /** Accepts cache entries: files whose names do not start with "buffer". */
        public static final FilenameFilter a = (dir, name) -> !name.startsWith("buffer");

        private a_2() {
        }
    }

    /** A file with its last-modified time, oldest first. */
    public static final class ModifiedFile implements Comparable<ModifiedFile> {
        public final File a;
        public final long b;

        public ModifiedFile(File file) {
            this.a = file;
            this.b = file.lastModified();
        }

        @Override
        public int compareTo(ModifiedFile other) {
            int byTime = Long.compare(b, other.b);
            return byTime != 0 ? byTime : a.compareTo(other.a);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof ModifiedFile && compareTo((ModifiedFile) o) == 0;
        }

        @Override
        public int hashCode() {
            return a.hashCode() * 37 + Long.hashCode(b);
        }
    }
}
