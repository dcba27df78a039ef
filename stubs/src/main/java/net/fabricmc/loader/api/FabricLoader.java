// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** config in the game directory, which is the working directory. */
    public Path getConfigDir() {
        // Relative here; Fabric Loader gives an absolute path.
        return Path.of("config");
    }
}
