package unnamed;

/**
 * One step of a bitsliced circuit over its CipherState. The blocks are handed on unread.
 */
interface BlockTransform {
    void process(byte[] in, byte[] out);
}
