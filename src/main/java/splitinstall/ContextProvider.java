/*
 * Supplies the Context held by the given AppModule, throwing NullPointerException when that field
 * is null, so callers never receive a null Context.
 */
package splitinstall;

import android.content.Context;

import java.util.Objects;

import internal.Provider;

public final class ContextProvider implements Provider<Context> {
    public final AppModule appModule;

    public ContextProvider(AppModule appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Context get() {
        Context context = this.appModule.context;
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
        return context;
    }
}
