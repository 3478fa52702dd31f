package app.base.api;

/**
 * Holds the {@link ApiParamsProvider} the app installs for its API requests.
 */
public final class ApiManager {
    public static final class Holder {
        public static final ApiManager sInstance = new ApiManager();

        private Holder() {
        }
    }

    private volatile ApiParamsProvider paramsProvider;

    private ApiManager() {
    }

    public void setParamsProvider(ApiParamsProvider provider) {
        this.paramsProvider = provider;
    }

    public ApiParamsProvider getParamsProvider() {
        return paramsProvider;
    }
}
