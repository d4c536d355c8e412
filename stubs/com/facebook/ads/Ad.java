// Stand-in for Meta Audience Network, which is not served here and whose ad service is not rebuilt.
package com.facebook.ads;

public interface Ad {
}
