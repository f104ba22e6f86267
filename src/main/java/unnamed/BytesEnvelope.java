/*
 * Encodes and decodes a protobuf lite message holding an int count on field 1 and a byte string on
 * field 3. Instances come from newBuilder(), whose setters write the private fields, or from
 * parseFrom, which the runtime serves through the MERGE_FROM_STREAM case of dynamicMethod.
 * dynamicMethod handles each runtime operation by looking up a case number in
 * BytesEnvelopeSwitchMap. writeTo and getSerializedSize skip the same zero and empty values, so
 * the cached size matches the bytes written.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Message with field 1 (int count) and field 3 (ByteString data), and no field 2. Tag 18 in input takes
 * the default path.
 */
public final class BytesEnvelope
    extends GeneratedMessageLite<BytesEnvelope, BytesEnvelope.Builder>
    implements MessageLiteOrBuilder {

  /**
   * Built on the first GET_PARSER request; volatile so the double-checked lock there hands other
   * threads a fully constructed parser.
   */
  private static volatile Parser<BytesEnvelope> parser;
  private static final BytesEnvelope DEFAULT_INSTANCE = new BytesEnvelope();

  private int count_;
  private ByteString data_;

  static {
    // Runs after DEFAULT_INSTANCE is assigned because static initialisers run in text order; case
    // 3 has nothing to freeze, so only the unknown-field set is frozen.
    DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    DEFAULT_INSTANCE.unknownFields.makeImmutable();
  }

  private BytesEnvelope() {
    // data_ starts as ByteString.EMPTY, and setData rejects null.
    data_ = ByteString.EMPTY;
  }

  public static BytesEnvelope parseFrom(ByteString bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  @Override
  public final void writeTo(CodedOutputStream _out)
      throws IOException {
    // Zero count and empty data are omitted; count 5 writes tag byte 8 then varint 5, two bytes,
    // and a default message writes only its unknown fields.
    if (count_ != 0) {
      _out.writeInt32(1, count_);
    }
    if (!data_.isEmpty()) {
      _out.writeBytes(3, data_);
    }
    unknownFields.writeTo(_out);
  }

  @Override
  public final int getSerializedSize() {
    // memoizedSerializedSize caches the size, and -1 means it is not computed yet.
    int i = memoizedSerializedSize;
    if (i != -1) {
      return i;
    }

    // Example: count 5 and three data bytes give 2 + (1 tag + 1 length + 3) = 7; count -1 costs
    // 11, because negative int32 values take ten-byte varints.
    i = 0;

    if (count_ != 0) {
      i += CodedOutputStream.computeInt32Size(1, count_);
    }
    if (!data_.isEmpty()) {
      i += CodedOutputStream.computeBytesSize(3, data_);
    }

    i += unknownFields.getSerializedSize();
    memoizedSerializedSize = i;
    return i;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
  }

  private final void setCount(int value) {
    count_ = value;
  }

  private final void setData(
      ByteString value) {
    // Null is rejected, so data is left at ByteString.EMPTY only by never calling this.
    if (value == null) {
      throw new NullPointerException();
    }
    data_ = value;
  }

  public final int getCount() {
    return count_;
  }

  @Override
  protected final Object dynamicMethod(
      MethodToInvoke operation, Object arg0, Object arg1) {
    // The operation is turned into a case number through the switch map.
    switch (BytesEnvelopeSwitchMap.methodCases[operation.ordinal()]) {
      // An operation the switch map leaves at 0 matches no case and reaches the default branch,
      // which throws UnsupportedOperationException.
      case 1:
        return new BytesEnvelope();

      case 2: {
        return DEFAULT_INSTANCE;
      }

      case 3:
        return null;

      case 4:
        return new Builder();

      case 5: {
        Visitor visitor = (Visitor) arg0;
        BytesEnvelope other = (BytesEnvelope) arg1;
        // A zero count is passed as absent, so merging in a message whose count is 0 keeps this
        // count.
        count_ = visitor.visitInt(count_ != 0, count_,
            other.count_ != 0, other.count_);
        // Presence is judged by identity with ByteString.EMPTY, not by emptiness.
        data_ = visitor.visitByteString(data_ != ByteString.EMPTY, data_,
            other.data_ != ByteString.EMPTY, other.data_);
        return this;
      }

      case 6: {
        CodedInputStream _in = (CodedInputStream) arg0;
        ExtensionRegistryLite _extensions = (ExtensionRegistryLite) arg1;
        if (_extensions == null) {
          throw new NullPointerException();
        }

        boolean done = false;
        while (!done) {
          try {
            // Tags are field number times 8 plus wire type: 8 is field 1 as a varint, 26 is field
            // 3 length-delimited, and 0 ends the input.
            int _tag = _in.readTag();
            switch (_tag) {
              case 0: {
                done = true;
                break;
              }

              case 8: {
                count_ = _in.readInt32();
                break;
              }

              case 26: {
                data_ = _in.readBytes();
                break;
              }

              default:
                // Unmatched tags are stored as unknown fields and rewritten by writeTo; a false
                // return, as for an end-group tag, ends the loop.
                if (!parseUnknownField(_tag, _in)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException e) {
            // Checked errors are wrapped because dynamicMethod cannot throw them; the partly
            // filled message is attached to the cause.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (IOException e) {
            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
          }
        }
      }
      // After reading, falls through and returns the default instance.

      case 7:
        return DEFAULT_INSTANCE;

      case 8: {
        if (parser == null) {
          synchronized (BytesEnvelope.class) {
            if (parser == null) {
              parser = new DefaultInstanceBasedParser<BytesEnvelope>(DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
      }

      case 9: {
        return Byte.valueOf((byte) 1);
      }

      case 10: {
        return null;
      }

      default: {
        throw new UnsupportedOperationException();
      }
    }
  }

  public final ByteString getData() {
    return data_;
  }

  public static final
      class Builder extends GeneratedMessageLite.Builder<
        BytesEnvelope, Builder>
      implements MessageLiteOrBuilder {

    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public final Builder setCount(int value) {
      copyOnWrite();
      ((BytesEnvelope) instance).setCount(value);
      return this;
    }

    public final Builder setData(
        ByteString value) {
      copyOnWrite();
      ((BytesEnvelope) instance).setData(value);
      return this;
    }
  }
}
