package com.cymeza.truthordare;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
