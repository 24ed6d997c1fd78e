/* Stand-in for Mod Menu's entrypoint type (not Mod Menu's code). */
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() { return parent -> null; }
}
