/*
 * Stores a prefix string, a byte payload and a prefix-type enum number as a protobuf lite message.
 * It reads them from wire tags 10, 18 and 24 and writes them back as fields 1, 2 and 3. The base
 * class routes every operation through dynamicMethod, which looks up the operation's ordinal in
 * PrefixRuleSwitchMap.dispatch to choose a case. DEFAULT_INSTANCE is created and frozen in the
 * static initializer. It then acts as the empty value, the template for PrefixRuleBuilder and the
 * prototype for the lazily created PARSER.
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

public final class PrefixRule extends GeneratedMessageLite<PrefixRule, PrefixRule.PrefixRuleBuilder>
    implements MessageLiteOrBuilder {
  private static final PrefixRule DEFAULT_INSTANCE;
  private static volatile Parser<PrefixRule> PARSER;
  
  static {
    PrefixRule prefixRule = new PrefixRule();
    DEFAULT_INSTANCE = prefixRule;
    prefixRule.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    DEFAULT_INSTANCE.unknownFields.makeImmutable();
  }
  
  /**
   * Holds the raw enum number as an int, so a number PrefixType does not define still survives a
   * parse and a rewrite; 0 counts as unset when merging.
   */
  private int prefixType;
  
  private String prefix = "";
  private ByteString payload = ByteString.EMPTY;
  
  private PrefixRule() {}
  
  public static PrefixRule getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    Object result = this;
    // An operation whose dispatch slot was never filled reads 0 and reaches the default case,
    // which throws UnsupportedOperationException.
    switch (PrefixRuleSwitchMap.dispatch[methodToInvoke.ordinal()]) {
      case 1:
        result = new PrefixRule();
        break;
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        return null;
      case 4:
        result = new PrefixRuleBuilder();
        break;
      case 5:
        Visitor visitor = (Visitor) arg0;
        PrefixRule currentValue = this;
        arg1 = (PrefixRule) arg1;
        // Each field is passed with a has-flag for both sides (non-empty string, non-EMPTY bytes,
        // non-zero int); under the merge visitor, arg1's value replaces this one only when arg1's
        // flag is set, so merging prefix "" into "ab" keeps "ab".
        this.prefix =
            visitor.visitString(
                !currentValue.prefix.isEmpty(), currentValue.prefix, 
                !((PrefixRule) arg1).prefix.isEmpty(), ((PrefixRule) arg1).prefix);
        this.payload =
            visitor.visitByteString(
                this.payload != ByteString.EMPTY, this.payload, 
                ((PrefixRule) arg1).payload != ByteString.EMPTY, ((PrefixRule) arg1).payload);
        this.prefixType =
            visitor.visitInt(
                this.prefixType != 0, this.prefixType, 
                ((PrefixRule) arg1).prefixType != 0, ((PrefixRule) arg1).prefixType);
        break;
      case 6:
        CodedInputStream input = (CodedInputStream) arg0;
        arg1 = (ExtensionRegistryLite) arg1;
        if (arg1 == null) {
          throw new NullPointerException();
        }
        boolean done = false;
        while (!done)
          try {
            try {
              // readTag returns 0 at end of input; any other tag is the field number shifted left
              // 3 plus the wire type, so 10 is (1 << 3) | 2 for a length-delimited field 1, and 24
              // is field 3 as a varint.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10:
                  this.prefix = input.readString();
                  break;
                case 18:
                  this.payload = input.readBytes();
                  break;
                case 24:
                  this.prefixType = input.readEnum();
                  break;
                default:
                  // Unmatched tags go to parseUnknownField, which keeps them in unknownFields for
                  // writeTo to emit again; a false result ends the loop.
                  if (!parseUnknownField(tag, input))
                    done = true;
                  break;
              } 
            } catch (InvalidProtocolBufferException e) {
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            } 
          } finally {} 
      case 7:
        result = DEFAULT_INSTANCE;
        break;
      case 8:
        // Double-checked locking: because PARSER is volatile, the unlocked first read sees either
        // null or a fully built parser, and only callers that find null take the lock.
        if (PARSER == null)
          synchronized (PrefixRule.class) {
            if (PARSER == null)
              PARSER = new DefaultInstanceBasedParser<PrefixRule>(DEFAULT_INSTANCE); 
          }  
        return PARSER;
      case 9:
        result = Byte.valueOf((byte)1);
        break;
      case 10:
        result = null;
        break;
      default:
        throw new UnsupportedOperationException();
    } 
    return result;
  }
  
  public final String getPrefix() {
    return this.prefix;
  }
  
  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // The conditions here must stay the same as the ones in getSerializedSize, or the cached size
    // will not match the bytes written.
    if (!this.prefix.isEmpty())
      output.writeString(1, this.prefix); 
    if (!this.payload.isEmpty())
      output.writeBytes(2, this.payload); 
    if (this.prefixType != PrefixType.UNKNOWN_PREFIX.getNumber())
      output.writeEnum(3, this.prefixType); 
    this.unknownFields.writeTo(output);
  }
  
  public final ByteString getPayload() {
    return this.payload;
  }
  
  @Override
  public final int getSerializedSize() {
    // The value is -1 until first computed and is cached afterwards, so the fields must not change
    // after this call; prefix "ab" alone gives 4: one tag byte, one length byte and two bytes of
    // text.
    int size = this.memoizedSerializedSize;
    if (size != -1)
      return size; 
    size = 0;
    if (!this.prefix.isEmpty())
      size = 0 + CodedOutputStream.computeStringSize(1, this.prefix); 
    if (!this.payload.isEmpty())
      size += CodedOutputStream.computeBytesSize(2, this.payload); 
    if (this.prefixType != PrefixType.UNKNOWN_PREFIX.getNumber())
      size += CodedOutputStream.computeEnumSize(3, this.prefixType); 
    size += this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  public static final class PrefixRuleBuilder extends Builder<PrefixRule, PrefixRuleBuilder>
      implements MessageLiteOrBuilder {
    private PrefixRuleBuilder() {
      super(PrefixRule.DEFAULT_INSTANCE);
    }
  }
}
