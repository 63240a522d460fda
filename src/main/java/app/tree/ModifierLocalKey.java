/*
 * Key for a modifier-local value; it wraps the provider of the default that is used when no
 * ancestor supplies one.
 */
package app.tree;

import app.functions.DefaultValueProvider;

import app.runtime.LocalKeyToken;

public final class ModifierLocalKey {
    public final LocalKeyToken token;

    public ModifierLocalKey(DefaultValueProvider defaultValueProvider) {
        this.token = (LocalKeyToken) defaultValueProvider;
    }
}
