// Stand-in for a shrunk class of the Facebook SDK's cloud bridge: the settings request callback
// (service SDK; no response ever arrives).
package com.facebook.appevents.cloudbridge;

import com.facebook.GraphRequest;

public final class a_2 implements GraphRequest.Callback {
}
