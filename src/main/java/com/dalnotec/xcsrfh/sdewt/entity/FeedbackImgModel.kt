/*
 * Pairs a picked MediaModel with an isAdd flag, and both can be reassigned.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import com.doris.media.picker.model.MediaModel

class FeedbackImgModel(var mediaModel: MediaModel,var isAdd:Boolean)
