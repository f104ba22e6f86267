/*
 * Tests the FIDO credential creators in two ways. The first hands SafeParcels.check each creator,
 * the class it builds and field specs made by f. The second reads bare parcels holding a single
 * String or int through the enum-like creators. readBare writes that value, rewinds and reads it,
 * and recycles the parcel afterwards; assertRefused wraps readBare and expects a RuntimeException
 * caused by a given exception type. The last test corrupts a safe-parcel object's size so that a
 * field runs past its end, and expects SafeParcelReader's ParseException.
 */
package unnamed;

import static unnamed.SafeParcels.check;
import static unnamed.SafeParcels.f;

import android.os.Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.SafeParcels.Listed;
import unnamed.SafeParcels.Named;
import unnamed.SafeParcels.Nested;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.*;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;

/**
 * The credential creators, each reading an object written in the safe-parcel layout.
 */
@RunWith(RobolectricTestRunner.class)
public class ParcelCredentialsTest extends CreatorTest {

    @Test
    public void eachCreatorPutsEveryFieldInItsSlotAndSkipsUnknownOnes() throws Exception {
        check(new AuthenticationExtensionsCreator(), AuthenticationExtensions.class);
        // Each spec's value carries its field id, so the values within one object differ. Byte
        // arrays begin with the id (field 3 gets {3, 7}), ints are 100 plus the id and strings are
        // "s" plus the id, so a value read into the wrong slot cannot match.
        check(new AuthenticatorAssertionResponseCreator(), AuthenticatorAssertionResponse.class,
                f(2, new byte[]{2, 7}, "field2"),
                f(3, new byte[]{3, 7}, "field3"),
                f(4, new byte[]{4, 7}, "field4"),
                f(5, new byte[]{5, 7}, "field5"));
        check(new AuthenticatorAttestationResponseCreator(), AuthenticatorAttestationResponse.class,
                f(2, new byte[]{2, 7}, "field2"),
                f(3, new byte[]{3, 7}, "field3"),
                f(4, new byte[]{4, 7}, "field4"));
        check(new AuthenticatorErrorResponseCreator(), AuthenticatorErrorResponse.class,
                f(2, 102, "field2"),
                f(3, "s3", "field3"));
        check(new AuthenticatorSelectionCriteriaCreator(), AuthenticatorSelectionCriteria.class,
                f(2, "s2", "field2"),
                f(3, true, "field3"),
                f(4, "s4", "field4"));
        // For a nested object the value is a Nested, and a fourth argument gives the class tied to
        // that field. uri is not declared in this class and comes from CreatorTest.
        check(new BrowserMakeCredentialOptionsCreator(), BrowserMakeCredentialOptions.class,
                f(2, new Nested(), "options", MakeCredentialOptions.class),
                f(3, uri, "uri"));
        check(new BrowserPublicKeyCredentialRequestOptionsCreator(), BrowserPublicKeyCredentialRequestOptions.class,
                f(2, new Nested(), "options", PublicKeyCredentialRequestOptions.class),
                f(3, uri, "uri"));
        // The longest layout here has ten fields, ids 2 to 11: nested objects, a byte array, a
        // double (6.5 for id 6), an int (109) and two lists. Each list is a java List of Nested,
        // paired with a Listed holding one class per element.
        check(new MakeCredentialOptionsCreator(), MakeCredentialOptions.class,
                f(2, new Nested(), "entity", PublicKeyCredentialEntity.class),
                f(3, new Nested(), "userEntity", PublicKeyCredentialUserEntity.class),
                f(4, new byte[]{4, 7}, "field4"),
                f(5, Arrays.asList(new Nested(), new Nested()), "parameters", new Listed(PublicKeyCredentialParameters.class, PublicKeyCredentialParameters.class)),
                f(6, 6.5, "field6"),
                f(7, Arrays.asList(new Nested(), new Nested()), "descriptors", new Listed(PublicKeyCredentialDescriptor.class, PublicKeyCredentialDescriptor.class)),
                f(8, new Nested(), "selectionCriteria", AuthenticatorSelectionCriteria.class),
                f(9, 109, "field9"),
                f(10, new Nested(), "tokenBindingIdValue", TokenBindingIdValue.class),
                f(11, new Nested(), "extensions", AuthenticationExtensions.class));
        // Transports are given as Named entries "usb" and "nfc", paired with a Listed of
        // Transport.USB and Transport.NFC in the same order.
        check(new PublicKeyCredentialDescriptorCreator(), PublicKeyCredentialDescriptor.class,
                f(2, "s2", "field2"),
                f(3, new byte[]{3, 7}, "field3"),
                f(4, Arrays.asList(new Named("usb"), new Named("nfc")), "transports", new Listed(Transport.USB, Transport.NFC)));
        check(new PublicKeyCredentialEntityCreator(), PublicKeyCredentialEntity.class,
                f(2, "s2", "field2"),
                f(3, "s3", "field3"),
                f(4, "s4", "field4"));
        check(new PublicKeyCredentialParametersCreator(), PublicKeyCredentialParameters.class,
                f(2, "s2", "field2"),
                f(3, "s3", "field3"));
        check(new PublicKeyCredentialRequestOptionsCreator(), PublicKeyCredentialRequestOptions.class,
                f(2, new byte[]{2, 7}, "field2"),
                f(3, 3.5, "field3"),
                f(4, "s4", "field4"),
                f(5, Arrays.asList(new Nested(), new Nested()), "descriptors", new Listed(PublicKeyCredentialDescriptor.class, PublicKeyCredentialDescriptor.class)),
                f(6, 106, "field6"),
                f(7, new Nested(), "tokenBindingIdValue", TokenBindingIdValue.class),
                f(8, new Nested(), "extensions", AuthenticationExtensions.class));
        check(new PublicKeyCredentialUserEntityCreator(), PublicKeyCredentialUserEntity.class,
                f(2, "s2", "field2"),
                f(3, "s3", "field3"),
                f(4, "s4", "field4"),
                f(5, "s5", "field5"));
        check(new TokenBindingIdValueCreator(), TokenBindingIdValue.class,
                f(2, 102, "field2"),
                f(3, "s3", "field3"),
                f(4, "s4", "field4"));
    }

    /**
     * Writes one value with no safe-parcel header. A String goes through writeString and anything
     * else is cast to Integer, so a value of another type throws ClassCastException. The position
     * is reset to 0 because writing leaves it after the value. The parcel is recycled in finally
     * even when the creator throws.
     */
    private static Object readBare(Parcelable.Creator<?> creator, Object value) {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        if (value instanceof String) parcel.writeString((String) value);
        else parcel.writeInt((Integer) value);
        parcel.setDataPosition(0);
        try {
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Passes only if reading throws a RuntimeException whose cause is an instance of cause. If the
     * read succeeds, fail throws an AssertionError, which is not a RuntimeException, so it escapes
     * the catch and fails the test. A RuntimeException with another cause, or with none, fails
     * assertTrue.
     */
    private static void assertRefused(Parcelable.Creator<?> creator, Object value, Class<? extends Exception> cause) {
        try {
            readBare(creator, value);
            org.junit.Assert.fail(creator + " took " + value);
        } catch (RuntimeException e) {
            org.junit.Assert.assertTrue(cause.isInstance(e.getCause()));
        }
    }

    @Test
    public void enumLikeCreatorsMapTheirValuesAndRefuseUnknownOnes() {
        // Each pair reads one accepted value and one refused value. "cross-platform" must give
        // Attachment.CROSS_PLATFORM, while "wired" must fail with UnsupportedAttachmentException
        // as the cause.
        org.junit.Assert.assertEquals(Attachment.CROSS_PLATFORM, readBare(new AttachmentCreator(), "cross-platform"));
        assertRefused(new AttachmentCreator(), "wired", Attachment.UnsupportedAttachmentException.class);
        // Int-backed creators are read the same way: 23 must give ErrorCode.TIMEOUT_ERR and 24
        // must be refused.
        org.junit.Assert.assertEquals(ErrorCode.TIMEOUT_ERR, readBare(new ErrorCodeCreator(), 23));
        assertRefused(new ErrorCodeCreator(), 24, ErrorCode.UnsupportedErrorCodeException.class);
        org.junit.Assert.assertEquals(PublicKeyCredentialType.PUBLIC_KEY, readBare(new PublicKeyCredentialTypeCreator(), "public-key"));
        assertRefused(new PublicKeyCredentialTypeCreator(), "password", PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException.class);
        org.junit.Assert.assertEquals(UserVerificationRequirement.DISCOURAGED, readBare(new UserVerificationRequirementCreator(), "discouraged"));
        assertRefused(new UserVerificationRequirementCreator(), "always", UserVerificationRequirement.UnsupportedUserVerificationRequirementException.class);
        org.junit.Assert.assertEquals(AlgorithmIdentifier.RS256, readBare(new AlgorithmIdentifierCreator(), "RS256"));
        assertRefused(new AlgorithmIdentifierCreator(), "MD5", AlgorithmIdentifier.UnsupportedAlgorithmIdentifierException.class);
        org.junit.Assert.assertEquals(TokenBindingIdValue.TokenBindingIdValueType.STRING, readBare(new TokenBindingIdValueTypeCreator(), 1));
        assertRefused(new TokenBindingIdValueTypeCreator(), 5, TokenBindingIdValue.UnsupportedTokenBindingIdValueTypeException.class);
        org.junit.Assert.assertEquals(ChannelIdValue.ChannelIdValueType.OBJECT, readBare(new ChannelIdValueTypeCreator(), 2));
        assertRefused(new ChannelIdValueTypeCreator(), -1, ChannelIdValue.UnsupportedChannelIdValueTypeException.class);
        org.junit.Assert.assertEquals(7, new ErrorCodeCreator().newArray(7).length);
    }

    @Test
    public void aFieldOverrunningTheObjectsEndIsRefused() {
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // beginObjectHeader returns the position just after the header, and finishObjectHeader
        // uses that position to record the object's size.
        int start = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, "a name longer than the object", false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, start);
        // Steps back four bytes from start, to the int holding the object's size, and overwrites
        // it with 8, fewer bytes than the string field takes. The position is then reset to 0 for
        // reading.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(8);
        parcel.setDataPosition(0);
        try {
            // Field 2's string is still read at full length and ends past the 8 bytes now allowed.
            // The creator must therefore throw a ParseException whose message contains "Overread";
            // returning normally reaches fail instead.
            new PublicKeyCredentialParametersCreator().createFromParcel(parcel);
            org.junit.Assert.fail("an overrun was read");
        } catch (com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException expected) {
            org.junit.Assert.assertTrue(expected.getMessage().contains("Overread"));
        }
    }
}
