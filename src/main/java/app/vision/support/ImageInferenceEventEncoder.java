/*
 * Writes the seven fields of an ImageInferenceRecord into an EncodingContext through one shared
 * instance. The static initializer builds a public FieldInfo descriptor for each field, pairing
 * its name with a tag from 1 to 7. encode then adds the record's values against those descriptors
 * in tag order. The descriptors are built once at class load and never reassigned.
 */
package app.vision.support;

import helpers.ToStringHelper;
import tags.TagProperty;
import app.encoding.EncodingContext;
import app.encoding.EventEncoder;
import app.encoding.FieldInfo;
import fields.FieldBuilder;
import java.io.IOException;

public final class ImageInferenceEventEncoder implements EventEncoder {
    /**
     * The class holds no per-call state, so this one instance serves every call.
     */
    public static final ImageInferenceEventEncoder INSTANCE = new ImageInferenceEventEncoder();
    public static final FieldInfo DURATION_MS;
    public static final FieldInfo IMAGE_SOURCE;
    public static final FieldInfo IMAGE_FORMAT;
    public static final FieldInfo IMAGE_BYTE_SIZE;
    public static final FieldInfo IMAGE_WIDTH;
    public static final FieldInfo IMAGE_HEIGHT;
    public static final FieldInfo ROTATION_DEGREES;

    static {
        // Each field follows the same three steps: a named builder, a TagProperty with its tag
        // number set, and finishField to join them into the stored descriptor.
        FieldBuilder durationMs = FieldInfo.builder("durationMs");
        TagProperty durationMsTag = new TagProperty(4, 0);
        durationMsTag.tag = 1;
        DURATION_MS = ToStringHelper.finishField(durationMsTag, durationMs);
        FieldBuilder imageSource = FieldInfo.builder("imageSource");
        TagProperty imageSourceTag = new TagProperty(4, 0);
        imageSourceTag.tag = 2;
        IMAGE_SOURCE = ToStringHelper.finishField(imageSourceTag, imageSource);
        FieldBuilder imageFormat = FieldInfo.builder("imageFormat");
        TagProperty imageFormatTag = new TagProperty(4, 0);
        imageFormatTag.tag = 3;
        IMAGE_FORMAT = ToStringHelper.finishField(imageFormatTag, imageFormat);
        FieldBuilder imageByteSize = FieldInfo.builder("imageByteSize");
        TagProperty imageByteSizeTag = new TagProperty(4, 0);
        imageByteSizeTag.tag = 4;
        IMAGE_BYTE_SIZE = ToStringHelper.finishField(imageByteSizeTag, imageByteSize);
        FieldBuilder imageWidth = FieldInfo.builder("imageWidth");
        TagProperty imageWidthTag = new TagProperty(4, 0);
        imageWidthTag.tag = 5;
        IMAGE_WIDTH = ToStringHelper.finishField(imageWidthTag, imageWidth);
        FieldBuilder imageHeight = FieldInfo.builder("imageHeight");
        TagProperty imageHeightTag = new TagProperty(4, 0);
        imageHeightTag.tag = 6;
        IMAGE_HEIGHT = ToStringHelper.finishField(imageHeightTag, imageHeight);
        FieldBuilder rotationDegrees = FieldInfo.builder("rotationDegrees");
        TagProperty rotationDegreesTag = new TagProperty(4, 0);
        rotationDegreesTag.tag = 7;
        ROTATION_DEGREES = ToStringHelper.finishField(rotationDegreesTag, rotationDegrees);
    }

    @Override
    public final void encode(Object object, Object output) throws IOException {
        // Both casts come first, so a wrong record type or output fails with ClassCastException
        // before any field is added.
        ImageInferenceRecord imageInferenceRecord = (ImageInferenceRecord) object;
        EncodingContext context = (EncodingContext) output;
        context.add(DURATION_MS, imageInferenceRecord.durationMs);
        context.add(IMAGE_SOURCE, imageInferenceRecord.imageSource);
        context.add(IMAGE_FORMAT, imageInferenceRecord.imageFormat);
        context.add(IMAGE_BYTE_SIZE, imageInferenceRecord.imageByteSize);
        context.add(IMAGE_WIDTH, imageInferenceRecord.imageWidth);
        context.add(IMAGE_HEIGHT, imageInferenceRecord.imageHeight);
        context.add(ROTATION_DEGREES, imageInferenceRecord.rotationDegrees);
    }
}
