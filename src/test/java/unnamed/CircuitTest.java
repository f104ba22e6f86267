/*
 * Tests the bitslice circuits that transform a CipherState in place. WORDS collects the state's
 * instance fields in name order by reflection, so seeded and checksum visit every word in a fixed
 * order. CIRCUITS holds a constructor for each of the five circuits; each takes the state and
 * returns a BlockTransform whose process runs the circuit. The tests compare checksums with
 * precomputed values, check a small worked example, and check that the circuits are deterministic,
 * treat each bit position on its own and leave the byte arrays they are given untouched. Two small
 * helper classes are checked at the end.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

/**
 * The bitslice circuits over a CipherState, and the small leftovers beside them.
 */
@RunWith(RobolectricTestRunner.class)
public class CircuitTest {
    /**
     * getDeclaredFields promises no order, so the fields are sorted by name to keep seeding and
     * checksums repeatable. setAccessible lets the private words be read and written.
     */
    private static final List<Field> WORDS = new ArrayList<>();

    static {
        for (Field field : CipherState.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                WORDS.add(field);
            }
        }
        WORDS.sort(Comparator.comparing(Field::getName));
    }

    private static final List<Function<CipherState, BlockTransform>> CIRCUITS = new ArrayList<>();

    static {
        CIRCUITS.add(BitsliceRound::new);
        CIRCUITS.add(BitsliceRound2::new);
        CIRCUITS.add(BitsliceRoundProcessor::new);
        CIRCUITS.add(BitsliceSubstitution::new);
        CIRCUITS.add(SliceSubstitution::new);
    }

    /** Word i, in name order, holds i * 0x9E3779B1. */
    private static CipherState seeded() throws Exception {
        CipherState state = new CipherState();
        // The product wraps in int arithmetic, and word 0 is always 0.
        for (int i = 0; i < WORDS.size(); i++) WORDS.get(i).setInt(state, i * 0x9E3779B1);
        return state;
    }

    private static long checksum(CipherState state) throws Exception {
        long sum = 0;
        // Folds the words in name order into a long, as sum * 31 + word with overflow wrapping, so
        // both the values and their order affect the result.
        for (Field word : WORDS) sum = sum * 31 + word.getInt(state);
        return sum;
    }

    /**
     * Sums of the whole state after each circuit, worked out by evaluating the circuits' own
     * statements one by one outside Java, from the seeded state.
     */
    @Test
    public void eachCircuitLeavesTheStateItsStatementsGive() throws Exception {
        long[] expected = {-8694457140219063660L, 5661859499977360371L, -6457637468015126304L,
                -4337628968438501811L, 335992718278442945L};
        for (int i = 0; i < CIRCUITS.size(); i++) {
            CipherState state = seeded();
            // Null blocks are passed in, so a circuit that touched them would fail here. Only the
            // state can change.
            CIRCUITS.get(i).apply(state).process(null, null);
            assertEquals("circuit " + i, expected[i], checksum(state));
        }
    }

    @Test
    public void theFirstRoundsWorkedExampleHolds() throws Exception {
        CipherState state = new CipherState();
        state.z = 0b1010;
        state.br = 0b0110;
        state.bU = 0b0011;
        // Only z, br and bU are set, and every other word is 0. Afterwards z is still 1010, bS
        // becomes 1010, br becomes 0, and the whole state must sum to EXAMPLE_CHECKSUM.
        new BitsliceRound(state).process(new byte[0], new byte[0]);
        assertEquals(0b1010, state.z);
        assertEquals(0b1010, state.bS);
        assertEquals(0, state.br);
        assertEquals(EXAMPLE_CHECKSUM, checksum(state));
    }

    private static final long EXAMPLE_CHECKSUM = 8611283597109006915L;

    /**
     * Equal states give equal states, each bit lane goes through the circuit on its own, and the
     * blocks handed in are left as they were.
     */
    @Test
    public void circuitsAreDeterministicLaneWiseAndLeaveTheBlocks() throws Exception {
        Random random = new Random(7);
        for (Function<CipherState, BlockTransform> circuit : CIRCUITS) {
            // a and again get the same random words. mixed takes the low nibble of each byte from
            // x and the high nibble from y; for example, x = 0x12345678 and y = 0xABCDEF01 give
            // 0xA2C4E608. If each bit lane is processed on its own, mixed's result is the same
            // nibble blend of a's and b's results.
            CipherState a = new CipherState(), b = new CipherState(), mixed = new CipherState(), again = new CipherState();
            for (Field word : WORDS) {
                int x = random.nextInt(), y = random.nextInt();
                word.setInt(a, x);
                word.setInt(again, x);
                word.setInt(b, y);
                word.setInt(mixed, (x & 0x0F0F0F0F) | (y & 0xF0F0F0F0));
            }
            // The arrays are non-empty, so any write to them would show up in the array checks
            // below.
            byte[] in = {1, 2, 3}, out = {4, 5};
            circuit.apply(a).process(in, out);
            circuit.apply(again).process(in, out);
            circuit.apply(b).process(in, out);
            circuit.apply(mixed).process(in, out);
            assertArrayEquals(new byte[]{1, 2, 3}, in);
            assertArrayEquals(new byte[]{4, 5}, out);
            for (Field word : WORDS) {
                assertEquals(word.getInt(a), word.getInt(again));
                assertEquals((word.getInt(a) & 0x0F0F0F0F) | (word.getInt(b) & 0xF0F0F0F0), word.getInt(mixed));
            }
        }
    }

    @Test
    public void delegatingRunnableRunsItsOwnersTask() {
        final int[] runs = {0};
        // The lambda bumps the counter once per run, so exactly one run must reach it.
        new DelegatingRunnable(() -> runs[0]++).run();
        assertEquals(1, runs[0]);
    }

    @Test
    public void ovalDrawableOutlinesItsCurrentBounds() {
        OvalBoundsDrawable drawable = new OvalBoundsDrawable();
        // Bounds 100 wide and 100 high give an outline rect equal to the bounds and a radius of
        // 50, half the side. After setBounds(0, 0, 5, 5) the rect follows the new bounds.
        drawable.setBounds(10, 20, 110, 120);
        Outline outline = new Outline();
        drawable.getOutline(outline);
        Rect oval = new Rect();
        assertTrue(outline.getRect(oval));
        assertEquals(new Rect(10, 20, 110, 120), oval);
        assertEquals(50f, outline.getRadius(), 0f);
        drawable.setBounds(0, 0, 5, 5);
        drawable.getOutline(outline);
        outline.getRect(oval);
        assertEquals(new Rect(0, 0, 5, 5), oval);
    }
}
