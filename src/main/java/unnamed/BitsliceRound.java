/*
 * Runs a fixed, straight-line network of AND, OR, XOR and AND-NOT operations over the word fields
 * of one shared CipherState and overwrites those fields in place. The constructor binds the state
 * object, and each call to process reads the fields as they stand, reuses many of them as
 * temporaries, and folds results into others with XOR so that their earlier contents carry into
 * the new value. Every operator is bitwise, so each bit position of the words goes through the
 * same network independently of the others. There is no branching, so the result depends only on
 * the field values at entry. A second call starts from the values the first call left, so two
 * calls do not reduce to one.
 */
package unnamed;

/**
 * One step of a bitsliced boolean circuit that updates the shared state words in place.
 * The byte buffers are not read or written.
 */
final class BitsliceRound implements BlockTransform {

	/**
	 * Only a reference is kept, so every read and write in process goes straight to this object,
	 * and any other holder of the same instance sees the updated fields once process returns. The
	 * field is never reassigned after construction.
	 */
	private CipherState state;
	
	/**
	 * The argument is not checked. A null state is accepted here, and process then throws
	 * NullPointerException at its first field access.
	 */
	BitsliceRound(final CipherState state) {
		this.state = state;
	}
	
	/**
	 * Neither in nor out is dereferenced, so null arrays or arrays of any length are accepted. The
	 * method returns nothing, and its whole effect is the set of field writes below.
	 */
	@Override
	public final void process(final byte[] in, final byte[] out)  {
		// ce is rebuilt as the XOR of its old value with bq and z, then folded into bS. br keeps
		// only the bits also set in z and is then XORed with bU. For example, z=1010, br=0110 and
		// bU=0011 give z&br=0010 and a final br of 0001.
		state.ce = state.bq ^ state.ce; state.ce = state.ce ^ state.z; state.bS = state.ce ^ state.bS; state.br = state.z & state.br; state.br = state.bU ^ state.br;
		// bU is reassigned here to b ^ ad, so the bU read on the line above is its value from
		// before the call, and swapping the two lines would change br. (N | bU) ^ bU equals N &
		// ~bU: N=1100 and bU=1010 give 1110 ^ 1010 = 0100.
		state.bU = state.b ^ state.ad; state.ce = state.bU ^ state.N; state.bq = state.N | state.bU; state.bq = state.bU ^ state.bq; state.av = state.bq ^ state.av; state.bq = state.N | state.bU;
		// Each value built in bq is used, here by bP and further on by av, before bq is rebuilt.
		// Code that reads bq later sees only its last derivation.
		state.bq = state.bq & ~state.al; state.bq = state.bZ ^ state.bq; state.bP = state.bq ^ state.bP; state.bq = state.b & ~state.N; state.bq = state.ad ^ state.bq;
		// av's accumulated value is XORed into bq before av is reset to b ^ r, so these two
		// statements must stay in this order.
		state.bq = state.al | state.bq; state.bq = state.bI ^ state.bq; state.bq = state.V | state.bq; state.bq = state.av ^ state.bq; state.av = state.b ^ state.r;
		// A is XORed with the freshly updated aV, so aV has to be updated first. Right after that,
		// aV and av are overwritten with A & ~Q and Q | A, so the accumulated aV survives only
		// inside A.
		state.av = state.av & state.z; state.av = state.bR ^ state.av; state.av = state.al & ~state.av; state.av = state.br ^ state.av; state.aV = state.av ^ state.aV; state.A = state.aV ^ state.A; state.aV = state.A & ~state.Q; state.av = state.Q | state.A;
		// bR = ad & b keeps the bits set in both inputs. It feeds several later terms, including N
		// | bR and bR & ~N, until it is rebuilt further down from ad & ~bR.
		state.bR = state.ad & state.b; state.bI = state.bR & state.al; state.bI = state.bL ^ state.bI; state.bI = state.bI & ~state.V; state.bF = state.bR ^ state.bF; state.as = state.bF ^ state.as; state.as = state.V | state.as; state.bF = state.bR & ~state.N;
		// F is read here before it is reassigned further down, so these terms use the value F had
		// when process was entered. aH is folded into ag, and ag then masks Q and A.
		state.bF = state.bU ^ state.bF; state.bF = state.al | state.bF; state.bF = state.ce ^ state.bF; state.aH = state.bF ^ state.aH; state.aH = state.aH | state.F; state.aH = state.au ^ state.aH; state.ag = state.aH ^ state.ag; state.aH = state.Q
				& ~state.ag; state.au = state.A & ~state.ag; state.bF = state.N | state.bR; state.bF = state.aN ^ state.bF; state.aN = state.bR & ~state.N; state.aN = state.bR ^ state.aN; state.bU = state.aN & ~state.al;
				// ai has just been updated by XOR. The terms that follow combine ai with g, M and
				// o through & and & ~. Each acts as a per-bit select: a bit survives only where
				// the masking word has the required value.
				state.bU = state.aL ^ state.bU; state.bI = state.bU ^ state.bI; state.bI = state.bI | state.F; state.bI = state.bq ^ state.bI; state.ai = state.bI ^ state.ai; state.bI = state.g & state.ai; state.bq = state.g & ~state.ai;
				// aL and bU both receive g & bU, computed from the same bU. They hold equal values
				// until bU is reworked on the next statements.
				state.bq = state.bq & state.o; state.bq = state.ai ^ state.bq; state.bh = state.ai ^ state.bh; state.bU = state.ai & ~state.M; state.aL = state.g & state.bU; state.bU = state.g & state.bU; state.bU = state.ai ^ state.bU;
				// g & bL XORed with bL leaves bL & ~g. For bL=1100 and g=1010 the AND is 1000 and
				// the XOR gives 0100. The statement started here runs on through the next lines
				// and updates k, am and i before it ends.
				state.cf = state.bU ^ state.cf; state.bU = state.bU & ~state.o; state.bU = state.ai ^ state.bU; state.bL = state.M & ~state.ai; state.bZ = state.g & state.bL; state.bZ = state.bL ^ state.bZ; state.bZ = state.bZ
				& ~state.o; state.bL = state.g & state.bL; state.bL = state.o & ~state.bL; state.bL = state.bh ^ state.bL; state.bh = state.M | state.ai; state.bc = state.g & ~state.bh; state.bI = state.bh ^ state.bI; state.bI = state.o
				& ~state.bI; state.bC = state.bh & ~state.ai; state.bC = state.g & ~state.bC; state.bC = state.bh ^ state.bC; state.bh = state.M & state.ai; state.aT = state.bh ^ state.g; state.aT = state.o | state.aT; state.be = state.ai
				& ~state.bh; state.bg = state.g & ~state.be; state.ao = state.bg & state.o; state.bg = state.o | state.bg; state.bg = state.cd ^ state.bg; state.be = state.g & ~state.be; state.be = state.bh ^ state.be; state.aT = state.be
				^ state.aT; state.aO = state.bh ^ state.aO; state.aO = state.o & state.aO; state.aO = state.cd ^ state.aO; state.cd = state.M ^ state.ai; state.bG = state.g & ~state.cd; state.bG = state.bh ^ state.bG; state.bI = state.bG
				^ state.bI; state.cd = state.cd ^ state.g; state.ao = state.cd ^ state.ao; state.cb = state.aN ^ state.cb; state.cb = state.V | state.cb; state.cb = state.bf ^ state.cb; state.cb = state.cb & ~state.F; state.cb = state.bP
				^ state.cb; state.k = state.cb ^ state.k; state.bR = state.ad & ~state.bR; state.bR = state.N | state.bR; state.bR = state.bY ^ state.bR; state.bY = state.al & ~state.bR; state.bY = state.ce ^ state.bY; state.am = state.bY
				^ state.am; state.bR = state.bR & ~state.al; state.bR = state.bF ^ state.bR; state.as = state.bR ^ state.as; state.as = state.as & ~state.F; state.as = state.am ^ state.as; state.i = state.as ^ state.i; state.as = state.i & ~state.G;
				// i was updated just before, so every term here uses its new value. am, bY and cb
				// all get i & G. (i & ~G) ^ G equals i | G: i=1100 and G=1010 give 0100 ^ 1010 =
				// 1110.
				state.am = state.i & state.G; state.bR = state.am & ~state.y; state.bF = state.am & ~state.y; state.bY = state.i & state.G; state.ce = state.i & ~state.G;  state.ce = state.G ^ state.ce; state.cb = state.i & state.G;
				// bP gets i & ~G, the bits of i outside G. Later in the method it is overwritten
				// before being reused.
				state.bP = state.i & ~state.G;
				// E is XORed with bV, which itself has just absorbed bw. The large group of terms
				// after this, built from E, a and ac, depends on this new E, so the update must
				// come first.
				state.bf = state.j & ~state.b; state.bw = state.bf ^ state.bw; state.bw = state.bw & ~state.al; state.bw = state.br ^ state.bw; state.bV = state.bw ^ state.bV; state.E = state.bV ^ state.E; state.aL = state.E | state.aL;
				// aT = a | E, and aT & ~E then equals a & ~E. With a=1100 and E=1010, aT=1110 and
				// be=0100.
				state.aL = state.bq ^ state.aL; state.bC = state.E | state.bC; state.bC = state.be ^ state.bC; state.bZ = state.E | state.bZ; state.bZ = state.aT ^ state.bZ; state.bN = state.E ^ state.bN; state.aT = state.a | state.E; state.be = state.aT
				& ~state.E; state.bq = state.ac & ~state.be; state.bq = state.a ^ state.bq; state.bV = state.ac & ~state.aT; state.bV = state.aT ^ state.bV; state.bw = state.ac & ~state.aT; state.br = state.a & state.E; state.aN = state.ac
				& state.br; state.aN = state.a ^ state.aN; state.cd = state.ac & state.br; state.bG = state.ac & state.br; state.bG = state.E ^ state.bG; state.aD = state.a & ~state.E; state.bw = state.aD ^ state.bw; state.bp = state.ac
				& state.aD; state.az = state.aD ^ state.ac; state.aJ = state.ac & state.aD; state.aJ = state.E ^ state.aJ; state.aS = state.ac & state.aD; state.ch = state.ac & state.aD; state.ch = state.br ^ state.ch; state.aD =
						state.ac & state.aD; state.bh = state.bh & ~state.E; state.bh = state.bc ^ state.bh; state.bc = state.ac & state.E; state.bc = state.br ^ state.bc; state.ci = state.E & ~state.a; state.bp = state.ci ^ state.bp;
				// bL is overwritten here with (ac & E) ^ a, discarding the value built from bL and
				// bI just before it. That earlier value is consumed by bI on the same line first.
				state.ci = state.ac & state.ci; state.bI = state.E | state.bI; state.bI = state.bL ^ state.bI; state.bL = state.ac & state.E; state.bL = state.a ^ state.bL; state.cf = state.cf & ~state.E; state.cf = state.aO ^ state.cf;
				// ao starts as a ^ E, is used by ci and aS, then becomes ac & ~ao and finally a ^
				// that. The order of these reuses decides which form of ao each consumer sees.
				state.bg = state.bg & ~state.E; state.bg = state.ao ^ state.bg; state.ao = state.a ^ state.E; state.aO = state.ac & ~state.ao; state.ci = state.ao ^ state.ci; state.aS = state.ao ^ state.aS; state.ao = state.ac & ~state.ao;
				// ap, bs and aR are chained: each is XORed with the one before, so the O computed
				// next depends on every link of the chain.
				state.ao = state.a ^ state.ao; state.bU = state.bU & ~state.E; state.bU = state.aF ^ state.bU; state.ap = state.bf ^ state.ap; state.bs = state.ap ^ state.bs; state.aR = state.bs ^ state.aR; state.aR = state.H & ~state.aR;
				// aR and n both receive y & ~O, and bs and ap both receive O | y. Each pair starts
				// equal and is then reworked separately further down. The statement begun here
				// also updates m and L.
				state.aR = state.n ^ state.aR; state.O = state.aR ^ state.O; state.aR = state.y & ~state.O; state.n = state.y & ~state.O; state.bs = state.O | state.y; state.ap = state.O | state.y; state.bf = state.r | state.b; state.bf = state.b
				^ state.bf; state.bf = state.bf & state.z; state.bf = state.ca ^ state.bf; state.aM = state.bf ^ state.aM; state.aM = state.H & ~state.aM; state.aM = state.bS ^ state.aM; state.m = state.aM ^ state.m; state.ba = state.ba
				& ~state.c; state.ba = state.bJ ^ state.ba; state.aC = state.ba ^ state.aC; state.aC = state.ae | state.aC; state.aC = state.bu ^ state.aC; state.L = state.aC ^ state.L; state.aq = state.L & state.aq; state.aq = state.s
				^ state.aq; state.aq = state.aq | state.aj; state.s = state.L & state.ax; state.s = state.an ^ state.s; state.s = state.bA | state.s; state.bK = state.L & state.bK; state.bK = state.aQ ^ state.bK; state.aA = state.L & ~state.aA;
				// L has just been updated, and each of aA, aw, ay, ax, bv and aG is first gated by
				// L or ~L and then XORed with a partner field. This makes L a per-bit selector
				// between two sources.
				state.aA = state.by ^ state.aA; state.aw = state.L & state.aw; state.aw = state.ay ^ state.aw; state.aw = state.aw | state.aj; state.ay = state.L & ~state.bo; state.ay = state.aB ^ state.ay; state.s = state.ay ^ state.s;
				state.ax = state.L & state.ax; state.ax = state.bO ^ state.ax; state.ax = state.bA | state.ax; state.bv = state.L & state.bv; state.bv = state.at ^ state.bv; state.bv = state.bv & ~state.aj; state.aG = state.L & ~state.aG;
				// q is updated here, and the next several lines build a family of terms from G, i,
				// q and y. Many of them are then cleared where a is set, through & ~a.
				state.aG = state.ar ^ state.aG; state.aq = state.aG ^ state.aq; state.q = state.aq ^ state.q; state.aq = state.G & state.q; state.cb = state.aq ^ state.cb; state.cb = state.y | state.cb; state.aG = state.G & ~state.aq;
				// ar = i & aq and at = i & q both use aq = G & q from the line above. The old ar
				// and at are discarded.
				state.aG = state.i & ~state.aG; state.aG = state.aq ^ state.aG; state.ar = state.i & state.aq; state.at = state.i & state.q; state.bO = state.at & ~state.y; state.bO = state.ce ^ state.bO; state.at = state.y | state.at;
				// (G & ~q) ^ i is stored in ay, then folded into bF. The result is masked by ~a,
				// so bF keeps only bits where a is clear.
				state.ay = state.G & ~state.q; state.ay = state.ay ^ state.i; state.bF = state.ay ^ state.bF; state.bF = state.bF & ~state.a; state.aB = state.q & ~state.G; state.by = state.i & state.aB; state.by = state.aq ^ state.by;
				// bY is XORed with aB, which holds q & ~G from the previous line. It is used as
				// y-masked input to aG and then reworked again on the next line.
				state.by = state.y | state.by; state.by = state.aG ^ state.by; state.bY = state.aB ^ state.bY; state.aG = state.bY & ~state.y; state.aG = state.as ^ state.aG; state.aG = state.aG & ~state.a; state.aG = state.bO ^ state.aG;
				// aq is now rebuilt as q | G. From here on aq means that union, not G & q as
				// before.
				state.bY = state.y & ~state.bY; state.bY = state.as ^ state.bY; state.bY = state.a | state.bY; state.bO = state.aB & ~state.a; state.aB = state.aB | state.y; state.aq = state.q | state.G; state.aQ = state.aq ^ state.i;
				// aQ = aq & ~G equals q & ~G, because aq is q | G. It is XORed into bP to produce
				// the value an and bP use next.
				state.cb = state.aQ ^ state.cb; state.aQ = state.aq & ~state.G; state.bP = state.aQ ^ state.bP; state.an = state.bP | state.y; state.an = state.am ^ state.an; state.an = state.an & ~state.a; state.bP = state.bP | state.y;
				// bP is reassigned four times on this line. Each form is consumed, by bY and then
				// by bO, before the next assignment.
				state.bP = state.ay ^ state.bP; state.bY = state.bP ^ state.bY; state.bP = state.i & ~state.aq; state.bP = state.aq ^ state.bP; state.bP = state.y & ~state.bP; state.bP = state.ce ^ state.bP; state.bO = state.bP ^ state.bO;
				// bP = q ^ G is computed once here and shared by ce, at, bR and ar over the
				// following lines.
				state.bP = state.q ^ state.G; state.ce = state.i & state.bP; state.ce = state.aQ ^ state.ce; state.aB = state.ce ^ state.aB; state.aB = state.aB & ~state.a; state.aB = state.by ^ state.aB; state.at = state.bP ^ state.at;
				// bR is ORed with a before being XORed with cb, so wherever a is set, that bit of
				// bR becomes the inverse of cb.
				state.bF = state.at ^ state.bF; state.bR = state.bP ^ state.bR; state.bR = state.a | state.bR; state.bR = state.cb ^ state.bR; state.ar = state.bP ^ state.ar; state.ar = state.y & state.ar; state.ar = state.as ^ state.ar;
				// The statement begun here updates w, D, H, Z and ad by XOR. ad was already read
				// near the start of the call, so those earlier terms used its value from before
				// the update.
				state.an = state.ar ^ state.an; state.bl = state.L & state.bl; state.bl = state.bB ^ state.bl; state.ax = state.bl ^ state.ax; state.bo = state.L & ~state.bo; state.bo = state.bD ^ state.bo; state.bo = state.bo | state.bA; state.bd
						= state.L & ~state.bd; state.bd = state.bk ^ state.bd; state.bd = state.bd & ~state.aj; state.bd = state.aA ^ state.bd; state.w = state.bd ^ state.w; state.bh = state.w & ~state.bh; state.bh = state.bg ^ state.bh; state.D
						= state.bh ^ state.D; state.aL = state.aL & state.w; state.aL = state.bU ^ state.aL; state.H = state.aL ^ state.H; state.bC = state.w & ~state.bC; state.bC = state.bI ^ state.bC; state.Z = state.bC ^ state.Z; state.cf
						= state.w & ~state.cf; state.cf = state.bZ ^ state.cf; state.ad = state.cf ^ state.ad; state.bn = state.L & ~state.bn; state.bn = state.bM ^ state.bn; state.bo = state.bn ^ state.bo; state.bn = state.ah & state.bo;
				// ak is XORed with bn and then used as a mask (& ~ak or | ak) on many terms below.
				// That is why it has to be final before them.
				state.bn = state.ax ^ state.bn; state.ak = state.bn ^ state.ak; state.bn = state.ch & ~state.ak; state.bn = state.ao ^ state.bn; state.bn = state.M & ~state.bn; state.ao = state.bq & ~state.ak; state.ao = state.bG ^ state.ao;
				state.aT = state.aT & ~state.ak; state.aT = state.aN ^ state.aT; state.aT = state.M & ~state.aT; state.aJ = state.aJ & ~state.ak; state.aJ = state.bq ^ state.aJ; state.aN = state.ak & ~state.bp; state.aN = state.br
						^ state.aN; state.bV = state.bV & ~state.ak; state.bV = state.E ^ state.bV; state.aT = state.bV ^ state.aT; state.aT = state.U | state.aT; state.bV = state.bq & ~state.ak; state.bV = state.ch ^ state.bV;
				// l absorbs aT here, and an is then cleared where ak is set before it contributes
				// to F.
				state.bV = state.M & state.bV; state.bL = state.ak | state.bL; state.bL = state.az ^ state.bL; state.bV = state.bL ^ state.bV; state.aT = state.bV ^ state.aT; state.l = state.aT ^ state.l; state.an = state.an & ~state.ak;
				// With the new F and ad, an = F | ad, so aT = an & ~ad is F & ~ad. F=1100 and
				// ad=1010 give 1110 and then 0100. bV = ad & F, so bL = ad & ~bV is ad & ~F.
				state.an = state.bY ^ state.an; state.F = state.an ^ state.F; state.an = state.F | state.ad; state.aT = state.an & ~state.ad; state.bV = state.ad & state.F; state.bL = state.ad & ~state.bV; state.az = state.F & ~state.ad;
				// bM = ad & ~F has the same value as bL from the line above. bG = F ^ ad marks the
				// bits where the two differ.
				state.bG = state.F ^ state.ad; state.bM = state.ad & ~state.F; state.aS = state.aS & ~state.ak; state.aS = state.be ^ state.aS; state.be = state.ak | state.ci; state.be = state.bw ^ state.be; state.be = state.M & ~state.be;
				// The new aG also gets bA XORed in. bF is rebuilt from ak & ~a and gated by M.
				state.be = state.aJ ^ state.be; state.aG = state.ak | state.aG; state.aG = state.bF ^ state.aG; state.aG = state.aG ^ state.bA; state.bF = state.ak & ~state.a; state.bF = state.ch ^ state.bF; state.bF = state.M & state.bF;
				// j absorbs bF here, after bF has been gated by U and combined with be.
				state.bF = state.aN ^ state.bF; state.bF = state.U | state.bF; state.bF = state.be ^ state.bF; state.j = state.bF ^ state.j; state.cd = state.cd & ~state.ak; state.cd = state.aD ^ state.cd; state.cd = state.M & ~state.cd;
				// B and then P absorb new terms. bO, bR, bY, bp and ao all receive H & P. (H & ~P)
				// ^ P equals H | P: H=1100 and P=1010 give 0100 ^ 1010 = 1110.
				state.cd = state.ao ^ state.cd; state.bc = state.ak | state.bc; state.bc = state.bp ^ state.bc; state.bn = state.bc ^ state.bn; state.aB = state.ak & ~state.aB; state.aB = state.bY ^ state.aB; state.B = state.aB
				^ state.B; state.aB = state.a & ~state.ak; state.aB = state.bN ^ state.aB; state.aB = state.M & ~state.aB; state.bO = state.bO & ~state.ak; state.bO = state.bR ^ state.bO; state.P = state.bO ^ state.P; state.bO = state.H
				& state.P; state.bR = state.H & state.P; state.bN = state.H & ~state.P; state.bY = state.H & state.P; state.bc = state.H & ~state.P; state.bc = state.P ^ state.bc; state.bp = state.H & state.P; state.ao = state.H
				& state.P; state.bq = state.ak | state.bq; state.bq = state.aO ^ state.bq; state.aB = state.bq ^ state.aB; state.aB = state.aB & ~state.U; state.aB = state.cd ^ state.aB; state.aj = state.aB ^ state.aj; state.aB = state.aj
				^ state.F; state.br = state.ak | state.br; state.br = state.ci ^ state.br; state.br = state.M & ~state.br; state.br = state.aS ^ state.br; state.br = state.U | state.br; state.br = state.bn ^ state.br; state.br = state.br
				^ state.ah; state.bo = state.bo | state.ah; state.bo = state.ax ^ state.bo; state.aa = state.bo ^ state.aa; state.bo = state.C | state.aa; state.bo = state.K & ~state.bo; state.bo = state.aa ^ state.bo; state.ax
				= state.aa & ~state.C; state.bn = state.aa & ~state.ax; state.aS = state.S | state.bn; state.ci = state.K & state.ax; state.ci = state.ax ^ state.ci; state.bW = state.ax ^ state.bW; state.bW = state.bW & ~state.S;
				// aa has just been updated, and C, K and S are combined with it. ax = aa & ~C, and
				// bn = aa & ~ax is aa & C.
				state.bW = state.bt ^ state.bW; state.bW = state.g & state.bW; state.cd = state.K & state.ax; state.bz = state.ax ^ state.bz; state.bW = state.bz ^ state.bW; state.bW = state.bW & ~state.ai; state.bz = state.K & ~state.aa;
				// (aa ^ aY) & ~S ^ aa gives aa where S is set and aY where S is clear. It then
				// passes through g and bo and is ORed with ai.
				state.aY = state.aa ^ state.aY; state.aY = state.aY & ~state.S; state.aY = state.aa ^ state.aY; state.aY = state.g & state.aY; state.aY = state.bo ^ state.aY; state.aY = state.ai | state.aY; state.bo = state.aa & ~state.S;
				state.bo = state.ci ^ state.bo; state.bo = state.g & state.bo; state.bo = state.bi ^ state.bo; state.bo = state.ai | state.bo; state.bi = state.C & ~state.aa; state.bq = state.K & ~state.bi; state.bq = state.aa ^ state.bq;
				// bi is rebuilt several times in a row. Each version is consumed, by bq, cd and
				// aO, before it is replaced.
				state.bq = state.S | state.bq; state.bq = state.cd ^ state.bq; state.bq = state.g & state.bq; state.cd = state.K & ~state.bi; state.cd = state.cd & ~state.S; state.aO = state.bi & ~state.S; state.bi = state.K & state.bi; state.bi =
						state.C ^ state.bi; state.bi = state.bi & state.S; state.bi = state.g & ~state.bi; state.aD = state.C & state.aa; state.bF = state.K & state.aD; state.bF = state.aa ^ state.bF; state.bF = state.bF & ~state.S; state.bF
								= state.ci ^ state.bF; state.bF = state.g & ~state.bF; state.aD = state.aD ^ state.K; state.aD = state.aD & state.S; state.aD = state.bt ^ state.aD; state.aD = state.g & state.aD; state.bt = state.C ^ state.aa;
				// bt = C ^ aa, computed just before, feeds ci, aS and later bn. aS is then
				// redefined as bt ^ K.
				state.ci = state.K & ~state.bt; state.ci = state.bn ^ state.ci; state.aS = state.ci ^ state.aS; state.aD = state.aS ^ state.aD; state.aS = state.bt ^ state.K; state.ci = state.aS ^ state.S; state.bi = state.ci ^ state.bi;
				// d absorbs aY here. bc is then cleared where d is set, and aY is reused as d & H.
				state.aY = state.bi ^ state.aY; state.d = state.aY ^ state.d; state.bc = state.bc & ~state.d; state.aY = state.d & state.H; state.bz = state.bt ^ state.bz; state.cd = state.bz ^ state.cd; state.bF = state.cd ^ state.bF;
				// After f is updated, bF = f | Z gives cd = bF & ~Z, which equals f & ~Z and so
				// matches bz. ci = Z & ~(Z & f) is Z & ~f. For f=1100 and Z=1010, cd=0100 and
				// ci=0010.
				state.bo = state.bF ^ state.bo; state.f = state.bo ^ state.f; state.bo = state.f ^ state.Z; state.bF = state.f | state.Z; state.cd = state.bF & ~state.Z; state.bz = state.f & ~state.Z; state.bi = state.Z & state.f; state.ci =
						state.Z & ~state.bi; state.bn = state.K & state.bt; state.bn = state.ax ^ state.bn; state.aO = state.bn ^ state.aO; state.bn = state.g & state.aO; state.bn = state.aO ^ state.bn; state.bn = state.ai | state.bn;
				// x is updated here, and aB is immediately cleared where x is set.
				state.bn = state.aD ^ state.bn; state.x = state.bn ^ state.x; state.aB = state.aB & ~state.x; state.bn = state.K & ~state.bt; state.bn = state.bt ^ state.bn; state.bn = state.S | state.bn; state.bn = state.aS ^ state.bn;
				// r and e are updated by XOR in turn. e feeds the large block of terms that
				// follows, built with A, Q and ag.
				state.bq = state.bn ^ state.bq; state.bW = state.bq ^ state.bW; state.r = state.bW ^ state.r; state.bx = state.L & ~state.bx; state.bx = state.aE ^ state.bx; state.bv = state.bx ^ state.bv; state.e = state.bv ^ state.e;
				// bX = A & e, and bv = e & ~bX equals e & ~A. These two split e according to A.
				state.bT = state.e | state.bT; state.bT = state.bX ^ state.bT; state.bT = state.m & ~state.bT; state.bX = state.A & state.e; state.bv = state.e & ~state.bX; state.bx = state.Q | state.bv; state.bx = state.bX ^ state.bx; state.aE
						= state.ag | state.bx; state.bW = state.ag | state.bv; state.av = state.bv ^ state.av; state.bv = state.bv ^ state.Q; state.bq = state.Q | state.bX; state.bq = state.e ^ state.bq; state.aV = state.bX ^ state.aV;
				// bq is rebuilt from Q | bX and then masked by ag. The version from the line
				// before has already been folded into aV.
				state.aV = state.ag | state.aV; state.aV = state.bq ^ state.aV; state.bq = state.Q | state.bX; state.bq = state.bX ^ state.bq; state.bq = state.ag | state.bq; state.bn = state.Q | state.bX; state.aS = state.aX & state.e;
				state.aS = state.cc ^ state.aS; state.aS = state.m & ~state.aS; state.bt = state.e & ~state.Q; state.aD = state.ag | state.bt; state.aD = state.bv ^ state.aD; state.aX = state.aX & ~state.e; state.aX = state.bH ^ state.aX;
				// bm = A & ~e is used two lines later, where the bits of A outside e are combined
				// with Q | bH.
				state.bT = state.aX ^ state.bT; state.cc = state.e | state.cc; state.cc = state.bm ^ state.cc; state.bm = state.A & ~state.e; state.aZ = state.e | state.aZ; state.aZ = state.bQ ^ state.aZ; state.aS = state.aZ ^ state.aS;
				state.bE = state.bE & state.e; state.bE = state.bH ^ state.bE; state.bH = state.A ^ state.e; state.bn = state.bH ^ state.bn; state.bn = state.bn & ~state.ag; state.aZ = state.bH & ~state.Q; state.aX = state.Q | state.bH;
				// aU is cleared where e is set, combined with bQ and gated by m. Both al and ab
				// then depend on it.
				state.aX = state.bm ^ state.aX; state.au = state.aX ^ state.au; state.aX = state.bH & ~state.Q; state.aX = state.A ^ state.aX; state.aU = state.aU & ~state.e; state.aU = state.bQ ^ state.aU; state.aU = state.m & state.aU;
				// al and ab are updated, each from a different mask of aU and cc by ag. aU is
				// reused in between, so the order of these statements matters.
				state.aU = state.cc ^ state.aU; state.cc = state.ag & ~state.aU; state.cc = state.bT ^ state.cc; state.al = state.cc ^ state.al; state.aU = state.aU & ~state.ag; state.aU = state.bT ^ state.aU; state.ab = state.aU ^ state.ab;
				// aU and bT both get ab | D. (ab | D) ^ D equals ab & ~D: ab=1100 and D=1010 give
				// 1110 ^ 1010 = 0100.
				state.aU = state.ab | state.D; state.bT = state.ab | state.D; state.cc = state.ab | state.D; state.cc = state.D ^ state.cc; state.bQ = state.D ^ state.ab; state.aW = state.aW & ~state.e; state.aW = state.cg ^ state.aW;
				// J absorbs bE. bE = d & ~J and cg = d & ~bE, so cg equals d & J.
				state.aW = state.m & state.aW; state.aW = state.bE ^ state.aW; state.bE = state.ag | state.aW; state.bE = state.aS ^ state.bE; state.J = state.bE ^ state.J; state.bE = state.d & ~state.J; state.cg = state.d & ~state.bE;
				// aO = d | (J & ~d) equals d | J. aJ and bw both receive l & ~(J | d), the bits of
				// l where both J and d are clear.
				state.bm = state.J & state.d; state.bv = state.J & ~state.d; state.aO = state.d | state.bv; state.ax = state.bv & state.l; state.be = state.bv & state.l; state.aN = state.J ^ state.d; state.ch = state.J | state.d; state.aJ =
						state.l & ~state.ch; state.bw = state.l & ~state.ch; state.cf = state.ch & state.l; state.aW = state.aW & state.ag; state.aW = state.aS ^ state.aW; state.X = state.aW ^ state.X; state.aW = state.e & ~state.Q; state.aW =
								state.bH ^ state.aW; state.bq = state.aW ^ state.bq; state.aW = state.e & ~state.A; state.aS = state.aW & ~state.Q; state.aS = state.bX ^ state.aS; state.bZ = state.aW & ~state.Q; state.bZ = state.aW ^ state.bZ;
				// aW is reassigned repeatedly. Each form is consumed, by bn, aE and later bX,
				// before the next is written.
				state.bn = state.bZ ^ state.bn; state.aW = state.aW & ~state.Q; state.aW = state.bH ^ state.aW; state.aE = state.aW ^ state.aE; state.aW = state.e & ~state.Q; state.aW = state.bX ^ state.aW; state.aW = state.aW & ~state.ag;
				// (bX & ~Q) ^ bX equals bX & Q. With bX=1110 and Q=1010, 0100 ^ 1110 = 1010. It is
				// then masked by ag and XORed with bt.
				state.bX = state.e | state.A; state.aW = state.bX ^ state.aW; state.bH = state.bX & ~state.Q; state.bH = state.bX ^ state.bH; state.bH = state.ag & state.bH; state.bH = state.bt ^ state.bH; state.bt = state.Q | state.bX; state.bt =
						state.bX ^ state.bt; state.bZ = state.ag | state.bt; state.bZ = state.bx ^ state.bZ; state.bW = state.bt ^ state.bW; state.bx = state.bt & state.ag; state.bC = state.bX & ~state.e; state.aH = state.bC ^ state.aH; state.bx
						= state.bC ^ state.bx; state.bC = state.ag | state.bC; state.bC = state.bt ^ state.bC; state.aZ = state.bX ^ state.aZ; state.aZ = state.ag | state.aZ; state.aZ = state.av ^ state.aZ; state.aP = state.L & ~state.aP;
				// c absorbs aw here, and the terms that follow combine c with O, y, G and k.
				state.aP = state.aK ^ state.aP; state.aw = state.aP ^ state.aw; state.c = state.aw ^ state.c; state.aw = state.A & ~state.c; state.aw = state.c ^ state.aw; state.aP = state.c & ~state.O; state.aK = state.c ^ state.O;
				// bX = (c & ~y) & ~O keeps the bits of c where both y and O are clear.
				state.av = state.c & ~state.y; state.bX = state.av & ~state.O; state.bs = state.av ^ state.bs; state.bs = state.G & ~state.bs; state.av = state.c & ~state.k; state.bt = state.O | state.c; state.bI = state.y & state.c;
				state.aL = state.bI & ~state.O; state.bX = state.bI ^ state.bX; state.bX = state.G | state.bX; state.bt = state.bI ^ state.bt; state.bt = state.bt ^ state.G; state.bU = state.c & ~state.bI; state.bh = state.O | state.bU;
				state.bg = state.bh & ~state.G; state.bh = state.bh | state.G; state.aP = state.bU ^ state.aP; state.bd = state.bI & ~state.G; state.aA = state.c & ~state.G; state.bk = state.y & ~state.c; state.bl = state.bk & ~state.O;
				state.bB = state.bk & ~state.O; state.bB = state.c ^ state.bB; state.bB = state.G & state.bB; state.bB = state.bU ^ state.bB; state.aR = state.bk ^ state.aR; state.aR = state.aR & ~state.G; state.bk = state.y | state.c;
				state.bl = state.bk ^ state.bl; state.aA = state.bl ^ state.aA; state.bl = state.O | state.bk; state.bl = state.bI ^ state.bl; state.bl = state.bl | state.G; state.bl = state.bk ^ state.bl; state.bk = state.O | state.bk;
				// aK is reassigned to y ^ c here. Its earlier value, c ^ O, was used by ar on this
				// line before the overwrite.
				state.bs = state.bk ^ state.bs; state.bd = state.bk ^ state.bd; state.bk = state.bk | state.G; state.bI = state.c & ~state.O; state.ar = state.bI & ~state.G; state.ar = state.aK ^ state.ar; state.aK = state.y ^ state.c;
				state.as = state.O | state.aK; state.as = state.as | state.G; state.bP = state.O | state.aK; state.bP = state.c ^ state.bP; state.as = state.bP ^ state.as; state.n = state.aK ^ state.n; state.bk = state.n ^ state.bk; state.n
						= state.aK & ~state.O; state.n = state.G & state.n; state.n = state.bI ^ state.n; state.ap = state.aK ^ state.ap; state.aR = state.ap ^ state.aR; state.aL = state.aK ^ state.aL; state.bX = state.aL ^ state.bX; state.aK
								= state.aK ^ state.O; state.bg = state.aK ^ state.bg; state.bj = state.bj & ~state.L; state.bj = state.bD ^ state.bj; state.bA = state.bj & ~state.bA; state.bA = state.bK ^ state.bA; state.bK = state.ah
						& state.bA; state.bK = state.s ^ state.bK; state.I = state.bK ^ state.I; state.aZ = state.I | state.aZ; state.aZ = state.aH ^ state.aZ; state.bC = state.bC & ~state.I; state.bC = state.bx ^ state.bC; state.bC = state.Y
						& ~state.bC; state.bx = state.A & state.I; state.aH = state.bx & ~state.k; state.bK = state.I | state.c; state.bj = state.bK | state.k; state.bD = state.bK & ~state.c; state.aK = state.A & ~state.bD; state.aL = state.A
						& ~state.bD; state.bD = state.A & ~state.bD; state.bD = state.c ^ state.bD; state.bD = state.bD & ~state.k; state.ap = state.A & ~state.bK; state.ap = state.k | state.ap; state.bI = state.c & state.I; state.aL = state.bI
								^ state.aL; state.bP = state.aL & ~state.k; state.cb = state.c & ~state.bI; state.at = state.A & state.bI; state.at = state.bI ^ state.at; state.bj = state.at ^ state.bj; state.bW = state.bW & ~state.I;
				// V absorbs bW, and bW is immediately reused as V & an.
				state.bW = state.aD ^ state.bW; state.bW = state.Y & ~state.bW; state.bW = state.aZ ^ state.bW; state.V = state.bW ^ state.V; state.bW = state.V & state.an; state.aX = state.aX & ~state.I; state.aX = state.bH ^ state.aX;
				state.aX = state.Y & ~state.aX; state.bH = state.I & ~state.c; state.aZ = state.A & state.bH; state.aZ = state.bI ^ state.aZ; state.aH = state.aZ ^ state.aH; state.aH = state.aI & state.aH; state.aH = state.bj ^ state.aH;
				state.aH = state.aH & ~state.bb; state.aZ = state.aI & state.aZ; state.bj = state.A & state.bH; state.bj = state.bK ^ state.bj; state.bj = state.bj | state.k; state.bj = state.aw ^ state.bj; state.bj = state.aI & ~state.bj;
				// v is updated, and aS and aX both get D & ~(f ^ v). (v & ~f) ^ f equals f | v:
				// f=1100 and v=1010 give 0010 ^ 1100 = 1110.
				state.aS = state.I | state.aS; state.aS = state.bq ^ state.aS; state.aX = state.aS ^ state.aX; state.v = state.aX ^ state.v; state.aX = state.f ^ state.v; state.aS = state.D & ~state.aX; state.aX = state.D & ~state.aX; state.bq =
						state.v & ~state.f; state.bq = state.f ^ state.bq; state.aw = state.A & ~state.I; state.aw = state.bI ^ state.aw; state.bP = state.aw ^ state.bP; state.bP = state.aI & ~state.bP; state.aw = state.A & ~state.I; state.aw =
								state.c ^ state.aw; state.aw = state.aw & ~state.k; state.aw = state.aL ^ state.aw; state.aw = state.aI & state.aw; state.aL = state.c & ~state.I; state.bI = state.A & state.aL; state.bI = state.I ^ state.bI;
				state.bI = state.bI | state.k; state.bK = state.aL ^ state.A; state.aD = state.k & state.bK; state.aD = state.bx ^ state.aD; state.aD = state.aI & state.aD; state.bx = state.bK & ~state.k; state.av = state.bK ^ state.av; state.aw =
						state.av ^ state.aw; state.aw = state.aw & ~state.bb; state.aL = state.A & state.aL; state.bI = state.aL ^ state.bI; state.bI = state.aI & state.bI; state.aL = state.I ^ state.c; state.av = state.A & ~state.aL; state.av =
								state.bH ^ state.av; state.av = state.k & state.av; state.av = state.at ^ state.av; state.av = state.aI & ~state.av; state.bx = state.aL ^ state.bx; state.aD = state.bx ^ state.aD; state.aD = state.aD | state.bb;
				// N absorbs aw, then aw is rebuilt as (N | F) & ~V. N was read near the start of
				// the call with its earlier value.
				state.bx = state.aL ^ state.k; state.bP = state.bx ^ state.bP; state.aw = state.bP ^ state.aw; state.N = state.aw ^ state.N; state.aw = state.N | state.F; state.aw = state.aw & ~state.V; state.bP = state.F & ~state.N; state.bW =
						state.bP ^ state.bW; state.bW = state.al & ~state.bW; state.bP = state.N | state.F; state.bP = state.an ^ state.bP; state.bx = state.bP & state.V; state.bP = state.bP & state.V; state.at = state.N | state.F; state.at =
								state.bV ^ state.at; state.bH = state.V & ~state.at; state.bG = state.N | state.bG; state.bG = state.F ^ state.bG; state.by = state.aj & ~state.N; state.by = state.aj ^ state.by; state.ce = state.by & ~state.F;
				// aq = N | aj, and aq ^ aj then equals N & ~aj. ay and aq both receive that value
				// masked by F on the next line.
				state.aQ = state.by & ~state.x; state.aq = state.an & ~state.N; state.aq = state.aT ^ state.aq; state.bP = state.aq ^ state.bP; state.bP = state.al & ~state.bP; state.aq = state.N | state.aj; state.aq = state.aj ^ state.aq;
				state.ay = state.aq & state.F; state.aq = state.aq & state.F; state.am = state.N | state.bL; state.aC = state.V | state.am; state.aC = state.at ^ state.aC; state.bW = state.aC ^ state.bW; state.bx = state.am ^ state.bx;
				state.bx = state.al & ~state.bx; state.bL = state.N | state.bL; state.bL = state.an ^ state.bL; state.bH = state.bL ^ state.bH; state.am = state.F & ~state.N; state.am = state.bM ^ state.am; state.am = state.am & ~state.V;
				state.am = state.bL ^ state.am; state.am = state.al & state.am; state.aC = state.az & ~state.N; state.aC = state.ad ^ state.aC; state.aw = state.aC ^ state.aw; state.bP = state.aw ^ state.bP; state.aw = state.az & ~state.N;
				// at is ORed with x, so every bit set in x is set in at.
				state.at = state.N | state.aj; state.at = state.F & ~state.at; state.at = state.x | state.at; state.bu = state.N | state.an; state.ae = state.N | state.aT; state.ae = state.bV ^ state.ae; state.ae = state.V & ~state.ae;
				state.ae = state.bu ^ state.ae; state.am = state.ae ^ state.am; state.an = state.an ^ state.N; state.an = state.an & state.V; state.ae = state.N | state.aT; state.ae = state.aT ^ state.ae; state.an = state.ae ^ state.an;
				state.an = state.al & state.an; state.bu = state.ae & ~state.V; state.bu = state.bL ^ state.bu; state.bx = state.bu ^ state.bx; state.az = state.az & ~state.N; state.az = state.bV ^ state.az; state.bV = state.V & ~state.az;
				state.bV = state.bG ^ state.bV; state.bG = state.N | state.ad; state.bG = state.V & ~state.bG; state.bG = state.aC ^ state.bG; state.an = state.bG ^ state.an; state.bG = state.N | state.aj; state.aC = state.V & ~state.N;
				state.aC = state.aw ^ state.aC; state.aC = state.al & ~state.aC; state.aC = state.bV ^ state.aC; state.bV = state.aj ^ state.N; state.ce = state.bV ^ state.ce; state.ce = state.x | state.ce; state.aT = state.aT ^ state.N;
				state.aT = state.aT & state.V; state.aT = state.ae ^ state.aT; state.aT = state.al & ~state.aT; state.aT = state.bH ^ state.aT; state.bH = state.bM ^ state.N; state.bH = state.V & ~state.bH; state.bH = state.az ^ state.bH;
				state.bH = state.al & state.bH; state.bM = state.bM & ~state.N; state.bM = state.F ^ state.bM; state.bM = state.V & ~state.bM; state.bH = state.bM ^ state.bH; state.bM = state.aj & ~state.N; state.bM = state.F | state.bM;
				state.bM = state.bV ^ state.bM; state.bM = state.x | state.bM; state.aK = state.aL ^ state.aK; state.ap = state.aK ^ state.ap; state.bj = state.ap ^ state.bj; state.ap = state.k & state.aL; state.ap = state.bK ^ state.ap;
				// R absorbs aD. aD and bI then both receive bF & ~R, and bI goes on to be XORed
				// with cd.
				state.bI = state.ap ^ state.bI; state.aD = state.bI ^ state.aD; state.R = state.aD ^ state.R; state.aD = state.bF & ~state.R; state.bI = state.bF & ~state.R; state.bI = state.cd ^ state.bI; state.ap = state.br & state.bI;
				state.bK = state.bi & ~state.R; state.bK = state.br & state.bK; state.aK = state.bz & ~state.R; state.aK = state.ci ^ state.aK; state.aK = state.J & ~state.aK; state.az = state.R | state.f; state.az = state.Z ^ state.az;
				state.az = state.br & state.az; state.ae = state.f & ~state.R; state.ae = state.Z ^ state.ae; state.aw = state.f & ~state.R; state.aw = state.bF ^ state.aw; state.aw = state.br & state.aw; state.bu = state.f & ~state.R;
				state.bu = state.cd ^ state.bu; state.aw = state.bu ^ state.aw; state.aw = state.J & ~state.aw; state.bu = state.R | state.bi; state.bL = state.br & ~state.bu; state.ba = state.bz ^ state.R; state.bK = state.ba ^ state.bK;
				state.ba = state.bF & ~state.R; state.ba = state.f ^ state.ba; state.ba = state.ba | state.br; state.ba = state.ae ^ state.ba; state.bJ = state.bo ^ state.R; state.bJ = state.br & state.bJ; state.bJ = state.aD ^ state.bJ;
				state.bJ = state.J & ~state.bJ; state.bJ = state.ba ^ state.bJ; state.ba = state.R | state.bo; state.ba = state.br & state.ba; state.ba = state.bI ^ state.ba; state.aK = state.ba ^ state.aK; state.ba = state.f & ~state.R;
				state.ba = state.bo ^ state.ba; state.ba = state.br & ~state.ba; state.bz = state.bz & ~state.R; state.bz = state.bF ^ state.bz; state.bF = state.R | state.f; state.bF = state.bi ^ state.bF; state.bF = state.bF | state.br;
				state.bF = state.bu ^ state.bF; state.bF = state.J & state.bF; state.bF = state.bK ^ state.bF; state.bF = state.B & ~state.bF; state.cd = state.R | state.cd; state.cd = state.bi ^ state.cd; state.ap = state.cd ^ state.ap;
				// The new bF is XORed with aI after combining aw with the B-gated term.
				state.cd = state.ci ^ state.R; state.bK = state.br & state.cd; state.bK = state.ae ^ state.bK; state.ae = state.cd ^ state.br; state.aw = state.ae ^ state.aw; state.bF = state.aw ^ state.bF; state.bF = state.bF ^ state.aI;
				state.cd = state.br & ~state.cd; state.cd = state.bz ^ state.cd; state.cd = state.J & state.cd; state.cd = state.ci ^ state.cd; state.cd = state.B & ~state.cd; state.ci = state.f & ~state.R; state.ci = state.f ^ state.ci;
				// U is updated from cd, and cd is reused for (R | Z) ^ bi.
				state.ba = state.ci ^ state.ba; state.ba = state.J & ~state.ba; state.ba = state.ap ^ state.ba; state.cd = state.ba ^ state.cd; state.U = state.cd ^ state.U; state.cd = state.R | state.Z; state.cd = state.bi ^ state.cd;
				// g absorbs az here. The many terms near the start of the call that read g used
				// its value from before this update.
				state.az = state.cd ^ state.az; state.az = state.J & ~state.az; state.az = state.bK ^ state.az; state.az = state.az & state.B; state.az = state.bJ ^ state.az; state.g = state.az ^ state.g; state.az = state.R | state.f;
				// u absorbs bo after bo has been gated by J and B and XORed with aK.
				state.bL = state.az ^ state.bL; state.bo = state.bo & ~state.R; state.bo = state.J & state.bo; state.bo = state.bL ^ state.bo; state.bo = state.B & state.bo; state.bo = state.aK ^ state.bo; state.u = state.bo ^ state.u;
				// T is updated here, and the new T is combined with D and ab.
				state.aL = state.A & state.aL; state.aL = state.cb ^ state.aL; state.aZ = state.aL ^ state.aZ; state.aZ = state.bb | state.aZ; state.aZ = state.bj ^ state.aZ; state.T = state.aZ ^ state.T; state.aZ = state.T | state.D;
				// These are the last writes of the call and remain in the state. (ab | T) ^ T
				// equals ab & ~T: ab=1100 and T=1010 give 1110 ^ 1010 = 0100.
				state.bj = state.ab | state.aZ; state.bj = state.D ^ state.bj; state.aL = state.ab | state.T; state.aL = state.T ^ state.aL; state.cb = state.T & ~state.ab;
	}
}
