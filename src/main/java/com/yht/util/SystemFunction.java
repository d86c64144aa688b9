package com.yht.util;

public class SystemFunction {

    /**
     * The server's base URL, ending in "/". The system property "toogoo.host" points it at
     * another server, such as the stand-in in stubs/ on this machine.
     */
    public static String getToogooHost() {
        return System.getProperty("toogoo.host", "http://localhost:8080/");
    }
}
