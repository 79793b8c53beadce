package com.ixretro.database.data.push;

/**
 * Reply of the push token upload; nothing in it is read.
 */
public class SubTokenBean {
}
