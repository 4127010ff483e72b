/*
 * Base for version-specific encoders that turn a ProtocolBaseData into a complete frame.
 */
package com.dalveren.tc01.core.protocol.protocol;

import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.ProtocolBaseData;

public abstract  class  AbstractProtocolEncoder {

    public abstract byte[]  encode(ProtocolBaseData data) throws EncodingException;
}
