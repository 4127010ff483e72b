package com.dalveren.tc01.core.protocol.model.submittal.timing;

import com.dalveren.tc01.core.protocol.model.BaseAnswer;

/**
 * 平台自动对上报包的应答包
 */
public class SubmittaAnswer extends BaseAnswer {


}
