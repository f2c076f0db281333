/*
 * Holds one shared, mutable URL string for other code to read.
 */
package app.constants;

import java.util.ArrayList;

public class BlogUrls {

    public static String url="http://policy-page.example/";

    static {
        new ArrayList<>();
    }
}
