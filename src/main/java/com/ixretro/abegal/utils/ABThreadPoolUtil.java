package com.ixretro.abegal.utils;

import thread.pool.core.ThreadPool;

/**
 * 线程池: one pool per kind of work. The database pool has a single thread, so database tasks run
 * in the order they are handed in.
 */
public class ABThreadPoolUtil {
    private static final ThreadPool DATA_BASE = new ThreadPool("DataBase", 1);
    private static final ThreadPool CALCULATOR = new ThreadPool("Calculator", 2);
    private static final ThreadPool IO = new ThreadPool("IO", 8);
    private static final ThreadPool FILE = new ThreadPool("File", 2);
    private static final ThreadPool OTHER = new ThreadPool("Other", 2);

    public static ThreadPool getDataBase() {
        return DATA_BASE;
    }

    public static ThreadPool getCalculator() {
        return CALCULATOR;
    }

    public static ThreadPool getIO() {
        return IO;
    }

    public static ThreadPool getFile() {
        return FILE;
    }

    public static ThreadPool getOther() {
        return OTHER;
    }
}
