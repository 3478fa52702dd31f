package kwai.open.core.request.model;

/**
 * An authorization request: state echoed back, mode ("code"), type and scopes.
 */
public class AuthRequest {

    public final String state;
    public final String authMode;
    public final int authType;
    public final String[] scope;

    private AuthRequest(Builder builder) {
        this.state = builder.state;
        this.authMode = builder.authMode;
        this.authType = builder.authType;
        this.scope = builder.scope;
    }

    public static class Builder {
        private String state;
        private String authMode;
        private int authType;
        private String[] scope;

        public Builder setState(String state) {
            this.state = state;
            return this;
        }

        public Builder setAuthMode(String authMode) {
            this.authMode = authMode;
            return this;
        }

        public Builder setAuthType(int authType) {
            this.authType = authType;
            return this;
        }

        public Builder setScope(String[] scope) {
            this.scope = scope;
            return this;
        }

        public AuthRequest build() {
            return new AuthRequest(this);
        }
    }
}
