/*
 * Encodes and decodes the set-password initiate content as one length byte followed by the
 * password bytes, in the platform default charset. encodeInitiate builds that layout and rejects
 * lengths that do not fit in a single byte, or a total over LENGTH_OF_PASSWORD_MAXLEN.
 * decodeInitiate checks the total size, reads the length byte, and takes that many bytes as the
 * password.
 */
package com.dalveren.tc01.core.protocol.content.setting.v2;

import com.dalveren.tc01.core.protocol.consts.FunctionCodeEnums;
import com.dalveren.tc01.core.protocol.consts.setting.SetPassWordConsts;
import com.dalveren.tc01.core.protocol.content.InitiateCodeable;
import com.dalveren.tc01.core.protocol.exception.DecodingException;
import com.dalveren.tc01.core.protocol.exception.EncodingException;
import com.dalveren.tc01.core.protocol.model.setting.SetPassWordInitiator;
import com.dalveren.tc01.core.protocol.utils.ByteUtils;

/**
 * 设置密码启动协议内容编解码实现
 *
 */
public class SetPassWordInitiatorCoder implements
        InitiateCodeable<SetPassWordInitiator> {

    @Override
    public byte[] encodeInitiate(SetPassWordInitiator setPassWordInitiator) throws EncodingException {
        //密码
        byte[] password = setPassWordInitiator.getPassword().getBytes();
        //密码长度
        byte[] passwordlength = getPasswordlength(password.length);

        // The content is the length byte followed by the password; for the password "abc" it is 4
        // bytes, with the length byte first.
        byte[] content = new byte[passwordlength.length + password.length];

        int index = 0;
        System.arraycopy(passwordlength, 0, content, index, passwordlength.length);

        index = index + passwordlength.length;

        System.arraycopy(password, 0, content, index, password.length);
        index = index + password.length;

        // The content is returned only when its total size, counting the length byte, is at most
        // LENGTH_OF_PASSWORD_MAXLEN; otherwise EncodingException is thrown.
        if (index == content.length) {
            if (index <= SetPassWordConsts.LENGTH_OF_PASSWORD_MAXLEN) {
                return content;
            }
        }
        throw new EncodingException(
                "生成byte数组失败");
    }

    /**
     * Integer.toHexString turns the length into hex text (12 becomes "c"), and hexStr2bytes must
     * turn that into exactly one byte; a null or multi-byte result throws EncodingException.
     */
    private byte[] getPasswordlength(int length) throws EncodingException {
        byte[] passwordlength = ByteUtils.hexStr2bytes(Integer.toHexString(length));
        if (null != passwordlength) {
            if (1 != passwordlength.length) {
                throw new EncodingException(
                        "长度不正确");
            } else {
                return passwordlength;
            }
        }
        throw new EncodingException(
                "长度不正确");
    }

    @Override
    public SetPassWordInitiator decodeInitiate(byte[] content) throws DecodingException {
        // Null content gets its own DecodingException before any length check.
        if (content == null) {
            throw new DecodingException(
                    "[SetPassWordInitiator]"
                            + "[decodeInitiate]"
                            + "[V2_错误的数据内容，设置内容包为空]");
        }

        // A length byte and at most 20 password bytes, as encodeInitiate emits.
        if (content.length < SetPassWordConsts.LENGTH_OF_PASSWORD
                || content.length > SetPassWordConsts.LENGTH_OF_PASSWORD_MAXLEN) {
            // The message includes the actual length and a hex dump of the content so a bad packet
            // can be seen in logs.
            throw new DecodingException(
                    "[SetPassWordInitiator]"
                            + "[decodeInitiate]"
                            + "[V2_错误的数据内容，设置内容包长度不符合，当前长度："
                            + content.length + "，设置内容包内容："
                            + ByteUtils.bytesToHexStr(content) + "]");
        }
        int index = 0;
        byte[] passwordlength = ByteUtils.getBytes(content, index, SetPassWordConsts.LENGTH_OF_PASSWORD);
        index += passwordlength.length;
        // The declared length comes only from the first byte and sets how many bytes the next
        // slice takes.
        int length = ByteUtils.bytesToInt(passwordlength);

        // Only the declared number of bytes after the length byte are taken.
        byte[] passwords = ByteUtils.getBytes(content, index, length);

        return getSetPassWordInitiator(length,passwords);
    }

    /**
     * The stored length is the declared length from the packet, not the length of the decoded
     * string, so the two can differ for multi-byte characters.
     */
    private SetPassWordInitiator getSetPassWordInitiator(int length, byte[] passwords) {

        SetPassWordInitiator setPassWordInitiator = new SetPassWordInitiator();

        setPassWordInitiator.setPasswordlength(length);

        // The password is the text that encodeInitiate took, in the platform default charset.
        setPassWordInitiator.setPassword(new String(passwords));

        return setPassWordInitiator;
    }

    @Override
    public int getInitiateCode() {
        // The function code comes from the SET_PASSWORD entry in FunctionCodeEnums.
        return FunctionCodeEnums.SET_PASSWORD.getInitiate_code();
    }
}
