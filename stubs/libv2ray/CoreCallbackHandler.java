// Stand-in for the Xray core library's callback interface libv2ray.CoreCallbackHandler.
package libv2ray;

public interface CoreCallbackHandler {
    long onEmitStatus(long code, String status);

    long shutdown();

    long startup();
}
