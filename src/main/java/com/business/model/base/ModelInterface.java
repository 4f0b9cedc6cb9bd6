package com.business.model.base;

import com.business.network.bean.Req;
import com.business.network.bean.Res;

/**
 * A model sends requests through the Processor and takes their responses back.
 */
public interface ModelInterface {
    void sendRequest(Req req);

    void postRequest(Req req);

    void postRequest(Req req, String filePath);

    void postEncryptionRequest(Req req);

    void Response(Res res);

    void Response(Object res);
}
