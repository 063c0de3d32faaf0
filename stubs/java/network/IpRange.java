// Stand-in for the VPN library's CIDR block with an include/exclude flag (library code not available here).
package network;

import java.math.BigInteger;

public class IpRange implements Comparable {
    // 128-bit address as given; host bits may be set.
    public BigInteger address;
    public int prefix;
    public boolean included;

    private BigInteger hostMask() {
        return BigInteger.ONE.shiftLeft(128 - prefix).subtract(BigInteger.ONE);
    }

    public BigInteger getFirstAddress() {
        return address.andNot(hostMask());
    }

    public BigInteger getLastAddress() {
        return address.or(hostMask());
    }

    public IpRange[] split() {
        IpRange low = new IpRange();
        low.address = getFirstAddress();
        low.prefix = prefix + 1;
        low.included = included;
        IpRange high = new IpRange();
        high.address = low.address.add(BigInteger.ONE.shiftLeft(127 - prefix));
        high.prefix = prefix + 1;
        high.included = included;
        return new IpRange[]{low, high};
    }

    // Ascending first address; on the same start the narrower block comes first. The flag is not compared.
    @Override
    public int compareTo(Object o) {
        IpRange other = (IpRange) o;
        int byStart = getFirstAddress().compareTo(other.getFirstAddress());
        return byStart != 0 ? byStart : Integer.compare(other.prefix, prefix);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IpRange && prefix == ((IpRange) o).prefix && getFirstAddress().equals(((IpRange) o).getFirstAddress());
    }

    @Override
    public int hashCode() {
        return getFirstAddress().hashCode() * 31 + prefix;
    }
}
