// Stand-in for the consent SDK's request parameters.
package com.google.android.ump

class ConsentRequestParameters(builder: Builder) {
    /**
     * It has no setters or build method, unlike the SDK's Builder.
     */
    class Builder
}
