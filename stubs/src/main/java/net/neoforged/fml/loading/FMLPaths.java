// Stand-in for FML's FMLPaths.
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    /** config in the game directory, which is the working directory. */
    CONFIGDIR;

    public Path get() {
        return Path.of("config");
    }
}
