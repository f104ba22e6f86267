/*
 * Stores a rule target as a protobuf lite message with three strings (name, label, value) on
 * fields 1, 2 and 5, an int level on field 3 and a boolean enabled flag on field 4. Outside
 * parsing and merging, values are set through the TargetRuleBuilder returned by newBuilder. Each
 * builder setter calls copyOnWrite and then the matching private setter on the builder's instance.
 * Parsing, merging and default-instance lookup go through dynamicMethod, indexed by
 * TargetRuleSwitchMap.dispatch. RuleEntry embeds the result as its field 1.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TargetRule extends GeneratedMessageLite<TargetRule, TargetRule.TargetRuleBuilder>
    implements MessageLiteOrBuilder {
  private static final TargetRule DEFAULT_INSTANCE;
  private static volatile Parser<TargetRule> PARSER;
  
  static {
    TargetRule targetRule = new TargetRule();
    DEFAULT_INSTANCE = targetRule;
    targetRule.dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    DEFAULT_INSTANCE.unknownFields.makeImmutable();
  }
  
  private int level;
  
  private boolean enabled;
  private String name = "";
  private String label = "";
  private String value = "";
  
  private TargetRule() {}
  
  private final void setLevel(int value) {
    this.level = value;
  }
  
  /**
   * Null is refused with NullPointerException so that name always holds a string and the isEmpty
   * checks in writeTo and getSerializedSize cannot fail; setLabel and setValue keep the same rule.
   */
  private final void setName(String value) {
    if (value == null)
      throw new NullPointerException(); 
    this.name = value;
  }
  
  private final void setEnabled(boolean value) {
    this.enabled = value;
  }
  
  private final void setLabel(String value) {
    if (value == null)
      throw new NullPointerException(); 
    this.label = value;
  }
  
  private final void setValue(String value) {
    if (value == null)
      throw new NullPointerException(); 
    this.value = value;
  }
  
  public static TargetRuleBuilder newBuilder() {
    // NEW_BUILDER maps to case 4, so each call returns a new TargetRuleBuilder whose template is
    // DEFAULT_INSTANCE.
    return (TargetRuleBuilder)((Builder)DEFAULT_INSTANCE.dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null));
  }
  
  public static TargetRule getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  @Override
  protected final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    Object result = this;
    switch (TargetRuleSwitchMap.dispatch[methodToInvoke.ordinal()]) {
      case 1:
        result = new TargetRule();
        break;
      case 2:
        return DEFAULT_INSTANCE;
      case 3:
        return null;
      case 4:
        result = new TargetRuleBuilder();
        break;
      case 5:
        Visitor visitor = (Visitor) arg0;
        TargetRule currentValue = this;
        arg1 = (TargetRule) arg1;
        this.name =
            visitor.visitString(
                !currentValue.name.isEmpty(), currentValue.name, 
                !((TargetRule) arg1).name.isEmpty(), ((TargetRule) arg1).name);
        this.label =
            visitor.visitString(
                !this.label.isEmpty(), this.label, 
                !((TargetRule) arg1).label.isEmpty(), ((TargetRule) arg1).label);
        this.level =
            visitor.visitInt(
                this.level != 0, this.level, 
                ((TargetRule) arg1).level != 0, ((TargetRule) arg1).level);
        // The boolean serves as its own has-flag: under the merge visitor, true in arg1 sets
        // enabled, while false in arg1 never clears a true already here.
        this.enabled =
            visitor.visitBoolean(
                this.enabled, this.enabled, 
                ((TargetRule) arg1).enabled, ((TargetRule) arg1).enabled);
        this.value =
            visitor.visitString(
                !this.value.isEmpty(), this.value, 
                !((TargetRule) arg1).value.isEmpty(), ((TargetRule) arg1).value);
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
              int tag = input.readTag();
              // Tag 42 is (5 << 3) | 2, the length-delimited value string, and 32 is field 4, read
              // as a varint by readBool.
              switch (tag) {
                case 0:
                  done = true;
                  break;
                case 10:
                  this.name = input.readString();
                  break;
                case 18:
                  this.label = input.readString();
                  break;
                case 24:
                  this.level = input.readInt32();
                  break;
                case 32:
                  this.enabled = input.readBool();
                  break;
                case 42:
                  this.value = input.readString();
                  break;
                default:
                  if (!parseUnknownField(tag, input))
                    done = true;
                  break;
              } 
            } catch (InvalidProtocolBufferException e) {
              // Failures are rethrown unchecked with the partly filled message attached. I/O
              // errors are first wrapped as InvalidProtocolBufferException.
              throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
              throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
          } finally {} 
      case 7:
        return DEFAULT_INSTANCE;
      case 8:
        if (PARSER == null)
          synchronized (TargetRule.class) {
            if (PARSER == null)
              PARSER = new DefaultInstanceBasedParser<TargetRule>(DEFAULT_INSTANCE); 
          }  
        return PARSER;
      case 9:
        return Byte.valueOf((byte)1);
      case 10:
        return null;
      default:
        throw new UnsupportedOperationException();
    } 
    return result;
  }
  
  public final String getName() {
    return this.name;
  }
  
  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    if (!this.name.isEmpty())
      output.writeString(1, this.name); 
    if (!this.label.isEmpty())
      output.writeString(2, this.label); 
    // Fields at their defaults (empty string, 0, false) are skipped, and the same conditions gate
    // getSerializedSize, so the two must change together.
    if (this.level != 0)
      output.writeInt32(3, this.level); 
    if (this.enabled)
      output.writeBool(4, this.enabled); 
    if (!this.value.isEmpty())
      output.writeString(5, this.value); 
    this.unknownFields.writeTo(output);
  }
  
  public final String getLabel() {
    return this.label;
  }
  
  public final int getLevel() {
    return this.level;
  }
  
  @Override
  public final int getSerializedSize() {
    // The size is cached after the first call; name "x" with enabled true gives 5: three bytes for
    // the string field and two for the bool.
    int size = this.memoizedSerializedSize;
    if (size != -1)
      return size; 
    size = 0;
    if (!this.name.isEmpty())
      size = 0 + CodedOutputStream.computeStringSize(1, this.name); 
    if (!this.label.isEmpty())
      size += CodedOutputStream.computeStringSize(2, this.label); 
    if (this.level != 0)
      size += CodedOutputStream.computeInt32Size(3, this.level); 
    if (this.enabled)
      size += CodedOutputStream.computeBoolSize(4, this.enabled); 
    if (!this.value.isEmpty())
      size += CodedOutputStream.computeStringSize(5, this.value); 
    size += this.unknownFields.getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  public final boolean isEnabled() {
    return this.enabled;
  }
  
  public final String getValue() {
    return this.value;
  }
  
  public static final class TargetRuleBuilder extends Builder<TargetRule, TargetRuleBuilder>
      implements MessageLiteOrBuilder {
    private TargetRuleBuilder() {
      super(TargetRule.DEFAULT_INSTANCE);
    }
    
    /**
     * copyOnWrite gives the builder its own instance before each change, so a message built
     * earlier is not altered; each setter returns this so calls can be chained.
     */
    public final TargetRuleBuilder setLevel(int value) {
      copyOnWrite();
      ((TargetRule)this.instance).setLevel(value);
      return this;
    }
    
    public final TargetRuleBuilder setName(String value) {
      copyOnWrite();
      ((TargetRule)this.instance).setName(value);
      return this;
    }
    
    public final TargetRuleBuilder setEnabled(boolean value) {
      copyOnWrite();
      ((TargetRule)this.instance).setEnabled(value);
      return this;
    }
    
    public final TargetRuleBuilder setLabel(String value) {
      copyOnWrite();
      ((TargetRule)this.instance).setLabel(value);
      return this;
    }
    
    public final TargetRuleBuilder setValue(String value) {
      copyOnWrite();
      ((TargetRule)this.instance).setValue(value);
      return this;
    }
  }
}
