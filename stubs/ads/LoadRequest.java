// Stand-in for the ads SDK's ad request.
package ads;

import builders.RequestBuilder;

public final class LoadRequest {
    public final RequestBuilder builder;

    public LoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
