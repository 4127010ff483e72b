package com.dalveren.tc01.core.protocol.model.submittal.set;

import com.dalveren.tc01.core.protocol.model.BaseAnswer;

/**
 * @Description:设置上报执行应答
 */

public class SetSubmittaAnswer extends BaseAnswer {

}
