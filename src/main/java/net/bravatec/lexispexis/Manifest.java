/*
 * Holds one permission name string as the C2D_MESSAGE constant.
 */
package net.bravatec.lexispexis;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE =
                "net.bravatec.lexispexis.permission.C2D_MESSAGE";
    }
}
