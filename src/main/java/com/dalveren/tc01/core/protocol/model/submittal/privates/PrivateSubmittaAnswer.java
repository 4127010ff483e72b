package com.dalveren.tc01.core.protocol.model.submittal.privates;

import com.dalveren.tc01.core.protocol.model.BaseAnswer;

/**
 * @Description:私有化参数上报应答
 */

public class PrivateSubmittaAnswer extends BaseAnswer {

}
